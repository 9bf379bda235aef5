package monitor

import java.util.Locale

object SpeedFormatter {
    /** Bytes per second as "512 B/s", "1.5 KB/s" or "2.3 MB/s". */
    @JvmStatic
    fun format(bytesPerSecond: Long): String = when {
        bytesPerSecond < 1024 -> "$bytesPerSecond B/s"
        // Example: 1536 gives "1.5 KB/s"; Locale.US keeps the decimal point a dot.
        bytesPerSecond < 1024 * 1024 -> String.format(Locale.US, "%.1f KB/s", bytesPerSecond / 1024f)
        else -> String.format(Locale.US, "%.1f MB/s", bytesPerSecond / (1024f * 1024f))
    }
}
