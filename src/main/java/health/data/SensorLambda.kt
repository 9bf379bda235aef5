package health.data

import android.hardware.SensorManager
import kotlin.jvm.internal.Lambda

class SensorLambda(val holder: SensorHolder, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val sm = holder.sensorManagerLazy.value as SensorManager
                // Type 1 is the accelerometer; the result is null when the device has none.
                return sm.getDefaultSensor(1)
            }
            else -> {
                // "sensor" is the value of Context.SENSOR_SERVICE.
                return holder.context.getSystemService("sensor") as SensorManager
            }
        }
    }
}
