package app.serialization.json.internal

import app.serialization.descriptors.ParameterSet
import app.serialization.json.ParseOptions

/** Maps name to the element at index; a name that already leads to another element is an error. */
fun assign(map: MutableMap<String, Int>, descriptor: ParameterSet, name: String, index: Int) {
    val existing = map[name]
    if (existing != null) {
        throw IllegalStateException(
            "The suggested name '$name' for property ${descriptor.name(index)} is already one of " +
                "the names for property ${descriptor.name(existing)} in ${descriptor.serialName}"
        )
    }
    map[name] = index
}

/**
 * Checks that the descriptor can be read with the options: with alternative names turned off no
 * element may carry them. Returns whether names are matched regardless of case.
 */
fun assignParam(descriptor: ParameterSet, options: ParseOptions): Boolean {
    if (!options.settings.useAlternativeNames) {
        for (index in 0 until descriptor.count()) {
            check(descriptor.annotations(index).none { it is app.serialization.json.NamesAnnotation }) {
                "${descriptor.serialName}.${descriptor.name(index)} has alternative names but they are turned off"
            }
        }
    }
    return options.settings.allowShortLongPrefix
}
