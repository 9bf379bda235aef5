/*
 * Provides sensor objects for SensorHolder: kind 0 gets the default accelerometer through the
 * holder's lazily created SensorManager, and any other kind fetches a SensorManager from the
 * holder's context.
 */
package health.data

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import kotlin.jvm.internal.Lambda

class SensorLambda(val holder: SensorHolder, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Reading value triggers the lazy initializer on first use.
                val sm = holder.sensorManagerLazy.value as SensorManager
                // The result is null when the device has no accelerometer.
                return sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            }
            else -> {
                return holder.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
        }
    }
}
