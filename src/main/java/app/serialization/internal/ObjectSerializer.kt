package app.serialization.internal

import app.video.player.ParamLookup
import kotlinx.serialization.descriptors.SerialDescriptor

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

    /**
     * With PUBLICATION, threads that race may each build a descriptor; only the first one stored
     * is kept, so building must not have side effects that matter twice.
     */
    val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ParamLookup(1, serialName, this).invoke() as SerialDescriptor
    }
}
