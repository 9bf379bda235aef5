package app.util

import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats the screens share. */
object DateFormats {
    /**
     * A calendar day as "yyyy-MM-dd", the form the records keep; two times on the same day format
     * alike, so screens compare days by their text. A new formatter each time, as
     * SimpleDateFormat is not safe to share between threads.
     */
    val displayFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
