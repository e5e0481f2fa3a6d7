/*
 * Composable lambda object that draws a surface sized by the intrinsic size of its content, with
 * an EditableTitleField inside it. The field receives the text state, the Boolean state, the index
 * and both callbacks unchanged.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SurfaceContent(
    val modifier: Modifier,
    val state: MutableState<String>,
    val counter: State<Boolean>,
    val index: Int,
    val header: (Boolean) -> Unit,
    val body: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val intrinsicSize = IntrinsicSize.Min
        // The caller's modifier is wrapped with IntrinsicSize.Min (width, then height), so the
        // surface is sized from its content's intrinsic measurements.
        val modifierA = this.modifier.width(intrinsicSize).height(intrinsicSize)
        // The surface uses the theme's extraLarge shape, a fixed colour and 6.dp of tonal
        // elevation. Only the modifier comes from the caller.
        Surface(modifierA, MaterialTheme.shapes.extraLarge, Color(4292407546L), tonalElevation = 6.dp) {
            EditableTitleField(state, counter, index, header, body)
        }
    }
}
