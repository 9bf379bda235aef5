package app.base

import service.WidgetRefreshService

/**
 * What this build of the app starts with: the salt mixed into the device id before hashing it
 * into the uuid, the Bugly app id, and the service started in the main process.
 * The salt and the Bugly app id are read from the system properties "qkjielv.salt" and
 * "qkjielv.bugly.appid".
 */
object ChannelEntry {
    @JvmStatic
    val salt: String
        get() = System.getProperty("qkjielv.salt", "qkjielv")

    @JvmStatic
    val buglyAppId: String
        get() = System.getProperty("qkjielv.bugly.appid", "")

    @JvmStatic
    val startServiceClass: Class<*> = WidgetRefreshService::class.java
}
