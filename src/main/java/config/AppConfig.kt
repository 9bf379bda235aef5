package config

import com.wangjie.qkjielv.widget.QkWidgetProvider

/** Values settled at start: the uuid pair and the device ids that BaseApplication collects. */
object AppConfig {
    /**
     * "" until set at start.
     */
    var uuid: String = ""
    var uuidNew: String = ""
    var useDeviceId: Boolean = false
    /** The device's ANDROID_ID, kept in tracking.AndroidIdHolder.androidId ("" until read). */
    var androidId: String
        get() = tracking.AndroidIdHolder.androidId
        set(value) {
            // Reads and writes go to AndroidIdHolder, so both always hold the same value.
            tracking.AndroidIdHolder.androidId = value
        }
    /**
     * null until the IMEI has been read.
     */
    var imei: String? = null
    /** The key that the agreement and privacy pages are asked for. */
    @JvmField
    var appKey: String = ""
    /** The mine tab's health service page; the system property qk.three_web_url replaces it. */
    @JvmField
    var threeWebUrl: String = System.getProperty("qk.three_web_url") ?: "https://app.example/cms/pages/index3/index"
    val widgetProviderClass: Class<*> = QkWidgetProvider::class.java
}
