package tracking

import android.content.Context
import android.util.DisplayMetrics
import app.runner.OaidHolder
import config.AppConfig
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/**
 * The analytics SDK of this process. params are the device's parameters that every report
 * carries; they are built on first use.
 */
class TrackingSdk(val context: Context, val callback: RegistryCallback) {
    /**
     * Kotlin's default lazy is synchronized, so the params are built once even when many threads
     * ask first.
     */
    val params: Lazy<JSONObject> = lazy {
        val json = JSONObject()
        val metrics: DisplayMetrics = context.resources.displayMetrics
        json.put("uuid", AppConfig.uuid)
        json.put("uuid_new", AppConfig.uuidNew)
        json.put("screen_width", metrics.widthPixels)
        json.put("screen_height", metrics.heightPixels)
        json.put("density_dpi", metrics.densityDpi)
        // Language and timezone are fixed when first built and do not follow later changes.
        json.put("language", Locale.getDefault().toLanguageTag())
        json.put("timezone", TimeZone.getDefault().id)
        json
    }

    companion object {
        /**
         * Volatile, so other threads see the newest instance.
         */
        @Volatile
        @JvmStatic
        var instance: TrackingSdk? = null
            private set

        /** Creates the SDK and registers callback for the OAID's arrival. */
        @JvmStatic
        fun init(context: Context, callback: RegistryCallback): TrackingSdk {
            // Keeps the application context rather than an activity, falling back to context when
            // there is none.
            val sdk = TrackingSdk(context.applicationContext ?: context, callback)
            instance = sdk
            // The instance is published before the callback is registered.
            OaidHolder.callback = callback
            return sdk
        }
    }
}
