package app.background

import android.content.Context

/** The channel map's name for a channel entry. */
typealias ChannelHandler = ChannelEntry

/**
 * One carrier channel (index 0 mobile, 1 telecom, 2 unicom): its source and its last answer, which
 * reads as "-11128" once it is older than the carrier's timeout or before the first lookup.
 */
class ChannelEntry(val source: ChannelSource, val index: Int) {
    /**
     * Volatile so that an answer stored by a refresh on a worker thread is seen by readers on
     * other threads.
     */
    @Volatile
    private var last: ChannelResult? = null

    val result: ChannelResult
        get() {
            val cached = last
            val config = OperatorInfo.config(index)
            // The timeout is read on every access, so a newly pushed setting also changes how long
            // an already stored answer stays valid.
            if (cached == null || System.currentTimeMillis() - cached.time > config.timeout) {
                return ChannelResult("-11128")
            }
            return cached
        }

    /** Asks the carrier again; a disabled carrier answers "31128" without being asked. */
    fun refresh(context: Context) {
        val config = OperatorInfo.config(index)
        last = if (!config.enabled) {
            ChannelResult("31128")
        } else try {
            source.fetch(context, config)
        } catch (e: Exception) {
            ChannelResult("51128")
        }
    }
}
