@file:OptIn(ExperimentalSerializationApi::class)

package app.serialization.json.internal

import app.serialization.json.ParseOptions
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** Maps name to the element at index; a name that already leads to another element is an error. */
fun assign(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
    // Only whether the name is present is checked, so adding the same name again for the same
    // index also throws.
    val existing = map[name]
    if (existing != null) {
        throw IllegalStateException(
            "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of " +
                "the names for property ${descriptor.getElementName(existing)} in ${descriptor.serialName}"
        )
    }
    // Stored only after the check passes, so a failed assign leaves the map unchanged.
    map[name] = index
}

/**
 * Checks that the descriptor can be read with the options: with alternative names turned off no
 * element may carry them. Returns whether names are matched regardless of case.
 */
fun assignParam(descriptor: SerialDescriptor, options: ParseOptions): Boolean {
    if (!options.settings.useAlternativeNames) {
        for (index in 0 until descriptor.elementsCount) {
            // check throws IllegalStateException at the first element carrying NamesAnnotation;
            // later elements are not examined.
            check(descriptor.getElementAnnotations(index).none { it is app.serialization.json.NamesAnnotation }) {
                "${descriptor.serialName}.${descriptor.getElementName(index)} has alternative names but they are turned off"
            }
        }
    }
    // The result comes only from the case setting; the alternative-names setting never changes it.
    return options.settings.decodeEnumsCaseInsensitive
}
