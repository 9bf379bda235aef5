package health.data

import android.content.Context

/**
 * The player's access to the device's sensors: the application context and the sensor manager,
 * looked up on first use (SensorLambda kind 1). Made with the application context by
 * FactoryLambda kind 0.
 */
class SensorHolder(val context: Context) {
    /**
     * The lookup runs once, on the first read of value, under the lazy's default lock.
     */
    val sensorManagerLazy: Lazy<Any?> = lazy(SensorLambda(this, 1))
}
