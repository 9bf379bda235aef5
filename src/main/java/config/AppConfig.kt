package config

import com.wangjie.qkjielv.widget.QkWidgetProvider

/** Values settled at start: the uuid pair and the device ids that BaseApplication collects. */
object AppConfig {
    var uuid: String = ""
    var uuidNew: String = ""
    var useDeviceId: Boolean = false
    var androidId: String? = null
    var imei: String? = null
    /** The key that the agreement and privacy pages are asked for. */
    @JvmField
    var appKey: String = ""
    val widgetProviderClass: Class<*> = QkWidgetProvider::class.java
}
