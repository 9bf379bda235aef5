/*
 * Returns PlayerConfig.instance.value fresh on each call; INSTANCE is a shared provider taking no
 * arguments.
 */
package app.video.player

import health.data.PlayerConfig
import kotlin.jvm.internal.Lambda

class PlayerConfigProvider(arity: Int) : Lambda<PlayerConfig>(arity), () -> PlayerConfig {
    override fun invoke(): PlayerConfig = PlayerConfig.instance.value

    companion object {
        @JvmField
        val INSTANCE = PlayerConfigProvider(0)
    }
}
