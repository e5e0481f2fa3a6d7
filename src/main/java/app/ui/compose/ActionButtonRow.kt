/*
 * Draws a full-width row with one button pushed to the end and centred vertically; pressing it
 * sets the shared clicked flag to true, which any holder of that state can observe.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ActionButtonRow(
    val clicked: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // remember keeps one click lambda across recompositions; it only ever sets the flag
            // and never clears it.
            Button(onClick = remember { { clicked.value = true } }, content = ButtonContent)
        }
    }
}
