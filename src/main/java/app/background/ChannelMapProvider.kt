package app.background

import kotlin.jvm.internal.Lambda

/**
 * Builds the map from channel key to handler that the type 0 task looks up.
 */
class ChannelMapProvider(arity: Int) : Lambda<Any>(arity), () -> Any {
    companion object {
        @JvmField
        val instance = ChannelMapProvider(0)
    }

    override fun invoke(): Any {
        val registry = OperatorInfo.registry
        // Keys match the ones chosen in BackgroundTask from the SIM operator; key "0" has no
        // handler.
        return mapOf(
                "1" to ChannelHandler(registry.mobile as ChannelSource, 0),
                "2" to ChannelHandler(registry.telecom as ChannelSource, 1),
                "3" to ChannelHandler(registry.unicom as ChannelSource, 2)
        )
    }
}
