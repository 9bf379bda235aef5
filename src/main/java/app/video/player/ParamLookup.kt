/*
 * Computes one of four values on demand, chosen by kind: a new player built from a VideoView's
 * playerClass, an object serial descriptor for a name and an ObjectSerializer, a map from element
 * names to indices, or an array of element names. first and second hold the inputs for each case
 * and are cast to the types that case expects, so a mismatched pair fails with ClassCastException
 * when invoked.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.video.player

import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.serialization.builders.DescriptorBuilderAction
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import app.serialization.internal.ObjectSerializer
import app.serialization.json.NamesAnnotation
import app.serialization.json.ParseOptions
import app.serialization.json.internal.assign
import app.serialization.json.internal.assignParam
import com.mx.oblenex.player.IMXPlayer
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi

class ParamLookup(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (kind) {
        // playerClass needs a public no-argument constructor; reflection errors reach the caller.
        0 -> (first as VideoView).playerClass.getConstructor().newInstance() as IMXPlayer
        1 -> buildSerialDescriptor(
            first as String,
            StructureKind.OBJECT,
            *emptyArray<SerialDescriptor>(),
            builder = DescriptorBuilderAction(7, second as ObjectSerializer)
        )
        2 -> {
            val descriptor = first as SerialDescriptor
            val spec = second as ParseOptions
            val result = LinkedHashMap<String, Int>()

            // 是否统一按小写处理名称
            val ignoreCase = spec.settings.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
            assignParam(descriptor, spec)

            // 获取参数个数
            val count = descriptor.elementsCount
            for (index in 0 until count) {
                val names = descriptor.getElementAnnotations(index)
                    .filterIsInstance<NamesAnnotation>()
                    .singleOrNull()
                names?.names?.forEach {
                    val name = if (ignoreCase) it.lowercase() else it
                    assign(result, descriptor, name, index)
                }
                // The element's own name is added only when case is ignored. Example: element
                // "Title" with alternative name "hdr" and ignoreCase true gives "hdr" and "title",
                // both mapped to its index; with ignoreCase false only "hdr" is added.
                val name = if (ignoreCase) descriptor.getElementName(index).lowercase() else null
                name?.let {
                    assign(result, descriptor, it, index)
                }
            }
            // An empty result is returned as emptyMap() rather than the LinkedHashMap.
            if (result.isEmpty()) emptyMap() else result
        }
        else -> {
            val descriptor = first as SerialDescriptor
            val count = descriptor.elementsCount
            val names = arrayOfNulls<String>(count)
            // 每个元素的名称按序号填入
            for (index in 0 until count) {
                names[index] = descriptor.getElementName(index)
            }
            names
        }
    }
}
