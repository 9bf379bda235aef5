package flags

/** Switches read at start; enabled turns on the developer set-up (system property "qkjielv.devtools"). */
object FeatureFlags {
    /**
     * True only when the property holds "true" in any case; read once, when the object is first
     * used.
     */
    @JvmField
    var enabled: Boolean = java.lang.Boolean.getBoolean("qkjielv.devtools")
}
