package analytics

import android.content.Context
import bitmap.pool.AnalyticsTracker

/** The analytics start's state in this process (see app.base.BaseApplication.onCreate). */
object AnalyticsReporter {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    var tracker: AnalyticsTracker? = null

    @JvmStatic
    var analytics: AnalyticsTracker? = null

    /** When the analytics start ran, or -1 before. */
    @JvmField
    var startTime: Long = -1L

    /** Set once the launch report has been prepared. */
    @JvmField
    var initialized: Boolean = false

    /**
     * The device's ANDROID_ID, sent as "open_udid"; null until read. It is kept in
     * tracking.AndroidIdHolder.androidId.
     */
    var openUdid: String?
        get() = tracking.AndroidIdHolder.androidId.ifEmpty { null }
        set(value) {
            // Null is stored as an empty string, which the getter reads back as null, so the two
            // cannot be told apart.
            tracking.AndroidIdHolder.androidId = value.orEmpty()
        }
}
