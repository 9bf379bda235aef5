package config

import app.background.OperatorConfig

/** The analytics SDK's remote configuration: where it is read, when, and the UAID collection switches. */
object RemoteConfig {
    /**
     * Read on each access, so a later change of the server property is followed.
     */
    @JvmStatic
    val url: String
        get() = ServerSettings.remoteConfigUrl

    @JvmField
    var fetchTime: Long = 0L

    /**
     * A val, so the holder is never replaced; its fields change in place.
     */
    @JvmField
    val uaidConfig: UaidConfig = UaidConfig()

    /** Whether carrier ids (UAID) are collected, and the settings of each carrier. */
    class UaidConfig {
        // Volatile, so a switch set on one thread is seen by the others.
        @Volatile
        @JvmField
        var enabled: Boolean = false

        /** China Mobile. */
        @JvmField
        val first: OperatorConfig = OperatorConfig(false, 55 * 60 * 1000L)

        /** China Telecom. */
        @JvmField
        val second: OperatorConfig = OperatorConfig(false, 55 * 60 * 1000L)

        /** China Unicom. */
        @JvmField
        val third: OperatorConfig = OperatorConfig(false, 40 * 1000L)
    }
}
