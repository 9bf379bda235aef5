package oaid

import android.os.SystemClock
import bitmap.pool.AnalyticsTracker
import java.util.concurrent.Callable

/** Runs a fetch on a pool thread, timing it and keeping the result in the fetcher. */
class OaidFetchTask(val fetcher: OaidFetcher) : Callable<AnalyticsTracker?> {
    override fun call(): AnalyticsTracker? {
        // No provider for this maker: null, with nothing timed or cached.
        val provider = fetcher.provider ?: return null
        val start = SystemClock.elapsedRealtime()
        val result = provider.fetch(fetcher.request.context)
        if (result != null) {
            result.takeMs = SystemClock.elapsedRealtime() - start
            // Example: attempt 0 gives queryTimes 1. A null result leaves cachedResult as it was.
            result.queryTimes = fetcher.request.attempt + 1
            fetcher.cachedResult = result
        }
        return result
    }
}
