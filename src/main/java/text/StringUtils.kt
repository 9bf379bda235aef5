package text

object StringUtils {
    /** Null-safe contains: false when either string is null. */
    @JvmStatic
    fun contains(text: CharSequence?, part: CharSequence?): Boolean {
        if (text == null || part == null) {
            return false
        }
        // Matches the characters anywhere; an empty part is always found.
        return text.contains(part)
    }
}
