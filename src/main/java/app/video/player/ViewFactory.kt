/*
 * Builds a UI component for the wrapped video: kind 0 gives a ScreenController from its player,
 * and any other kind gives PlayerControls.
 */
package app.video.player

import com.mx.oblenex.MXVideoStd
import kotlin.jvm.internal.Lambda
import player.ui.PlayerControls
import player.ui.ScreenController

class ViewFactory(std: MXVideoStd, @JvmField val kind: Int) : Lambda<Any>(0), () -> Any {
    @JvmField
    val video: VideoView = std

    override fun invoke(): Any = when (kind) {
        0 -> ScreenController(VideoView.getPlayer(video), video, video.config)
        else -> PlayerControls(video, video.config)
    }
}
