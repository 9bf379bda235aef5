package oaid

import android.os.Build
import bitmap.pool.AnalyticsTracker
import java.util.HashMap
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One OAID fetch: the provider for this phone's maker (null when the maker has none that this app
 * knows, so supported is false), the running fetch (future, started) and its result once known
 * (cachedResult).
 */
class OaidFetcher(val request: OaidContext) {
    /**
     * Chosen once at construction; isSupported also runs then, on the constructing thread.
     */
    val provider: OaidProvider? = providerFor(Build.MANUFACTURER)
    val supported: Boolean = provider?.isSupported(request.context) == true
    val started = AtomicBoolean(false)

    @Volatile
    var future: Future<*>? = null

    @Volatile
    var cachedResult: AnalyticsTracker? = null

    companion object {
        @JvmStatic
        fun providerFor(manufacturer: String?): OaidProvider? {
            // lowercase() is locale-independent, and the match is by substring, so any case and
            // any extra words still match.
            val maker = manufacturer?.lowercase() ?: return null
            return if (maker.contains("huawei") || maker.contains("honor")) HuaweiOaidProvider() else null
        }

        /** Puts value under key; a null value leaves the map as it is. */
        @JvmStatic
        fun putEntry(map: HashMap<String, String?>, key: String, value: String?) {
            if (value != null) {
                map[key] = value
            }
        }
    }
}
