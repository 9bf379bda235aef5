package app.background

/**
 * The outcome of a carrier id (UAID) lookup. Codes: "01128" found, "11128" no carrier channel,
 * "21128" no SIM ready, "31128" collection off, "41128" ready to ask the carrier, "51128" failed,
 * "-11128" the cached answer is missing or expired.
 */
class ChannelResult(
    @JvmField val code: String,
    @JvmField val token: String = "",
    @JvmField val time: Long = System.currentTimeMillis()
) {
    /**
     * A non-empty token is masked as "***", so logging a result never prints the token.
     */
    override fun toString(): String = "ChannelResult(code=$code, token=${if (token.isEmpty()) "" else "***"})"
}
