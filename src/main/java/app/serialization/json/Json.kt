package app.serialization.json

/** Other names a property or enum constant may be read under. */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class NamesAnnotation(vararg val names: String)

/** How names are matched when reading. */
class ParseSettings(
    /** Enum constants match whatever the letters' case (names are kept lowercased). */
    @JvmField val decodeEnumsCaseInsensitive: Boolean = false,
    /** NamesAnnotation names are looked at. */
    @JvmField val useAlternativeNames: Boolean = true
)

/** The options of a reader. */
class ParseOptions(@JvmField val settings: ParseSettings = ParseSettings())
