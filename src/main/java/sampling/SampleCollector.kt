package sampling

/**
 * Collects timing samples taken every interval ns; BackgroundTask(12) drops those older than one
 * and a half intervals.
 */
open class SampleCollector(@JvmField val interval: Long) {
    @JvmField
    val lock = Any()
    private val samples = ArrayList<SampleEntry>()

    fun add(entry: SampleEntry) {
        synchronized(lock) {
            samples.add(entry)
        }
    }

    /**
     * Copies under the lock, so callers can iterate the result while other threads keep adding.
     */
    fun snapshot(): List<SampleEntry> = synchronized(lock) { ArrayList(samples) }

    fun size(): Int = synchronized(lock) { samples.size }

    companion object {
        /** Removes entry from collector when it was taken before cutoff (nanoTime). */
        @JvmStatic
        fun expire(collector: SampleCollector, entry: SampleEntry, cutoff: Long) {
            // entry.time never changes, so this test needs no lock; an entry taken exactly at
            // cutoff stays.
            if (entry.time < cutoff) {
                synchronized(collector.lock) {
                    // SampleEntry keeps identity equality, so only this very object is removed,
                    // once.
                    collector.samples.remove(entry)
                }
            }
        }
    }
}
