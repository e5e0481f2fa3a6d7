/*
 * Builds an ElementMarker for the given descriptor and passes it a two-argument function reference
 * to this reader's readIfAbsent as its callback.
 */
package app.json.stream

import app.json.SerialDescriptor
import app.json.internal.ElementMarker
import app.ui.DelegatingFunction

internal class ElementReader(descriptor: SerialDescriptor) {
    val lookup: ElementMarker

    init {
        lookup = ElementMarker(descriptor, DelegatingFunction(2, this, ElementReader::class.java, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 8))
    }
}
