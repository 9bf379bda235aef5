/*
 * Zero-argument factories that build a data object from the shared ActivityUtils context; the two
 * companion instances are meant to be reused.
 */
package health.data

import kotlin.jvm.internal.Lambda

/**
 * Kind 0 builds a SensorHolder and any other kind builds a ProgressStore.
 */
class FactoryLambda(val kind: Int) : Lambda<Any>(0), () -> Any {
    companion object {
        @JvmField
        val sensorHolderFactory = FactoryLambda(0)

        @JvmField
        val progressStoreFactory = FactoryLambda(1)
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The !! throws NullPointerException when no context has been set before invoke
                // runs.
                val ctx = ActivityUtils.context!!
                return SensorHolder(ctx)
            }
            else -> {
                val ctx = ActivityUtils.context!!
                return ProgressStore(ctx)
            }
        }
    }
}
