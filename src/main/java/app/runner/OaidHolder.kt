package app.runner

/** The device's OAID once fetched ("" until then), when it came, and who wants to hear of it. */
object OaidHolder {
    @Volatile
    @JvmField
    var oaid: String = ""

    @JvmField
    var fetchTime: Long = 0L

    @Volatile
    @JvmField
    var callback: Runnable? = null
}
