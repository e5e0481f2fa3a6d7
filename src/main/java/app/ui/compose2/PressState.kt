/*
 * Holds the current press or null, an insertion-ordered interaction map, and a press offset that
 * starts at Offset.Zero.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

import java.util.LinkedHashMap

class PressState {
    var pressInteraction: PressInteraction.Press? = null

    val pressInteractions: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    var pressOffset: Offset = Offset.Zero
}
