package app.serialization.internal

import app.serialization.descriptors.ParameterSet
import app.video.player.ParamLookup

/**
 * Serializer of a Kotlin object (a singleton): it has no elements, reads back as objectInstance,
 * and its descriptor (built on first use by ParamLookup kind 1) carries classAnnotations.
 */
class ObjectSerializer(
    @JvmField val serialName: String,
    @JvmField val objectInstance: Any
) {
    @JvmField
    var classAnnotations: List<Annotation> = emptyList()

    val descriptor: ParameterSet by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ParamLookup(1, serialName, this).invoke() as ParameterSet
    }
}
