package health.data

import kotlin.LazyThreadSafetyMode

/**
 * Settings and services that all player views of the process share: the default for the
 * mobile-network question that each new view starts with, and the store of playback progress
 * (the "mx_video_db" database), opened on first use.
 */
class PlayerConfig {
    /** New views ask before playing over a mobile network. */
    @JvmField
    var showTipIfNotWifi: Boolean = true

    /** The progress store, opened with the application context on first use. */
    val progressStore: ProgressStore by lazy { FactoryLambda.progressStoreFactory() as ProgressStore }

    companion object {
        /**
         * SYNCHRONIZED: the first read of instance.value, on any thread, makes the one
         * PlayerConfig, and every later read returns it.
         */
        @JvmField
        val instance: Lazy<PlayerConfig> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PlayerConfig() }
    }
}
