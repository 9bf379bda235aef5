package config

/**
 * Where the analytics and remote-config servers are. Neither is rebuilt here, so the base address
 * is a setting: the system property "qkjielv.server", by default http://127.0.0.1, so that no run
 * reaches an outside host.
 */
object ServerSettings {
    @JvmStatic
    val server: String
        get() = System.getProperty("qkjielv.server", "http://127.0.0.1").trimEnd('/')

    /** Where analytics events are posted. */
    @JvmStatic
    val reportUrl: String
        get() = "$server/sdk/app/"

    /** Where the analytics SDK's remote configuration is read. */
    @JvmStatic
    val remoteConfigUrl: String
        get() = "$server/sdk/app/config"

    /** Where Bugly sends crash reports (set on Bugly before it starts; see app.base.ChannelEntry). */
    @JvmStatic
    val crashReportUrl: String
        get() = "$server/rqd/async"
}
