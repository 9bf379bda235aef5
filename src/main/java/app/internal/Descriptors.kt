package app.internal

import app.serialization.builders.DescriptorBuilder
import app.serialization.descriptors.ParameterSet
import app.serialization.descriptors.ParseMode
import app.serialization.descriptors.StructureKind

/** Builds the descriptor named serialName of the given kind; builder adds its annotations and elements. */
fun buildDescriptor(
    serialName: String,
    kind: StructureKind,
    typeParameters: Array<ParameterSet>,
    builder: (DescriptorBuilder) -> Unit
): ParameterSet {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    val collected = DescriptorBuilder(serialName)
    builder(collected)
    return BuiltDescriptor(
        serialName,
        kind.mode,
        collected.elementNames.toList(),
        collected.elementAnnotations.toList(),
        collected.annotations,
        typeParameters.toList()
    )
}

/** A descriptor made by buildDescriptor. */
class BuiltDescriptor(
    override val serialName: String,
    private val mode: ParseMode,
    private val names: List<String>,
    private val elementAnnotations: List<List<Annotation>>,
    private val annotations: List<Annotation>,
    @JvmField val typeParameters: List<ParameterSet>
) : ParameterSet {
    override fun mode(): ParseMode = mode
    override fun count(): Int = names.size
    override fun name(index: Int): String = names[index]
    override fun annotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun classAnnotations(): List<Annotation> = annotations
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
