@file:OptIn(ExperimentalSerializationApi::class)

package app.serialization.builders

import app.serialization.internal.ObjectSerializer
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Builder steps chosen by kind. Kind 7: an object's descriptor takes the object serializer's
 * class annotations (an object has no elements).
 */
class DescriptorBuilderAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Unit>(1), (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            7 -> builder.annotations = (target as ObjectSerializer).classAnnotations
            else -> throw IllegalArgumentException("no descriptor builder step of kind $kind")
        }
    }
}
