package click

/** Where the ad click of an install was found (0 means no click). */
object SourceNames {
    const val APK_COMMENT = 1
    const val CLIPBOARD = 2
    const val INSTALL_REFERRER = 3

    @JvmStatic
    fun nameOf(source: Int): String? = when (source) {
        APK_COMMENT -> "apk_comment"
        CLIPBOARD -> "clipboard"
        INSTALL_REFERRER -> "install_referrer"
        else -> null
    }
}
