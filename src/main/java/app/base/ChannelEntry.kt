package app.base

import com.tencent.bugly.crashreport.CrashReport
import config.ServerSettings
import service.WidgetRefreshService

/**
 * What this build of the app starts with: the salt mixed into the device id before hashing it
 * into the uuid, the Bugly app id, and the service started in the main process.
 * The salt and the Bugly app id are read from the system properties "qkjielv.salt" and
 * "qkjielv.bugly.appid". Bugly's server is pointed at config.ServerSettings.crashReportUrl as soon as
 * this object is first read, which is before any CrashReport.initCrashReport call (that call reads
 * buglyAppId).
 */
object ChannelEntry {
    init {
        CrashReport.setServerUrl(ServerSettings.crashReportUrl)
    }

    /**
     * Read on every access, so a property set later changes the salt and with it the uuid.
     */
    @JvmStatic
    val salt: String
        get() = System.getProperty("qkjielv.salt", "qkjielv")

    @JvmStatic
    val buglyAppId: String
        get() = System.getProperty("qkjielv.bugly.appid", "")

    /**
     * Reading this also initializes the object, which runs the init block and sets Bugly's server.
     */
    @JvmStatic
    val startServiceClass: Class<*> = WidgetRefreshService::class.java
}
