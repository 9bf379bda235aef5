package app.serialization.builders

import app.serialization.internal.ObjectSerializer
import kotlin.jvm.internal.Lambda

/** Collects a descriptor's class annotations and elements while it is being built. */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    var annotations: List<Annotation> = emptyList()

    @JvmField
    val elementNames: MutableList<String> = ArrayList()

    @JvmField
    val elementAnnotations: MutableList<List<Annotation>> = ArrayList()

    /** Adds an element; names must be unique within the descriptor. */
    fun element(name: String, annotations: List<Annotation> = emptyList()) {
        require(name !in elementNames) { "Element with name '$name' is already registered in $serialName" }
        elementNames.add(name)
        elementAnnotations.add(annotations)
    }
}

/**
 * Builder steps chosen by kind. Kind 7: an object's descriptor takes the object serializer's
 * class annotations (an object has no elements).
 */
class DescriptorBuilderAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Unit>(1), (DescriptorBuilder) -> Unit {

    override fun invoke(builder: DescriptorBuilder) {
        when (kind) {
            7 -> builder.annotations = (target as ObjectSerializer).classAnnotations
            else -> throw IllegalArgumentException("no descriptor builder step of kind $kind")
        }
    }
}
