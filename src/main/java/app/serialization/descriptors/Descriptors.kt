package app.serialization.descriptors

/** What a described type is read as. */
enum class ParseMode { CLASS, OBJECT, ENUM, LIST, MAP }

/** The structural kinds a descriptor can be built with, each read as its ParseMode. */
enum class StructureKind(@JvmField val mode: ParseMode) {
    CLASS(ParseMode.CLASS),
    OBJECT(ParseMode.OBJECT),
    LIST(ParseMode.LIST),
    MAP(ParseMode.MAP),
}

/**
 * The description of a serializable type: its name, how it is read, and its elements (the
 * properties of a class, the constants of an enum) with their names and annotations.
 */
interface ParameterSet {
    val serialName: String
    fun mode(): ParseMode
    fun count(): Int
    fun name(index: Int): String
    fun annotations(index: Int): List<Annotation>
    fun classAnnotations(): List<Annotation>
}
