package oaid

import android.content.Context
import bitmap.pool.AnalyticsTracker

/** A phone maker's OAID service. */
interface OaidProvider {
    /**
     * Called from OaidFetcher's constructor, so it should return quickly.
     */
    fun isSupported(context: Context): Boolean

    /** The OAID result, or null when the service gives none. Blocks; never call on the main thread. */
    fun fetch(context: Context): AnalyticsTracker?
}
