package health.data

import kotlin.jvm.internal.Lambda

/**
 * Kind 0 builds ResultData and any other kind builds a ContextProvider.
 */
class FactoryLambda(val kind: Int) : Lambda<Any>(0), () -> Any {
    companion object {
        @JvmField
        val sensorHolderFactory = FactoryLambda(0)

        @JvmField
        val eventFactory = FactoryLambda(1)
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val holder = ResultData.Companion
                // Throws NullPointerException if ActivityUtils.context has not been set yet.
                val ctx = ActivityUtils.context!!
                return ResultData(ctx)
            }
            else -> {
                val ctx = ActivityUtils.context!!
                return ContextProvider(ctx)
            }
        }
    }
}
