/*
 * Renders a full-width row of two rectangular buttons, aligned to the bottom and inset above the
 * navigation bar. The leading button passes the item to onItemChange when one is present and calls
 * onSave otherwise. The trailing button calls onCancel. Both enabled states are computed during
 * composition from item.isDefault, inputText() and isEnabled.value, so a change to that State
 * recomposes the row and re-evaluates them.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.model.SellaRel
import app.missions.ui.LeadingButtonLabel

/**
 * Row of two buttons sized 40/60 across the full width.
 */
class ActionRow(
    private val item: SellaRel?,
    private val onItemChange: (SellaRel) -> Unit,
    private val onSave: () -> Unit,
    private val inputText: () -> String,
    private val onCancel: () -> Unit,
    private val isEnabled: State<Boolean>
) {
    /**
     * The operator lets a caller compose an instance by invoking it, as in ActionRow(...)().
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Enabled unless the item is a default one, and with a null item it is always enabled
            // and saves. The 0.4 and 0.6 weights split the row, so 400dp of width gives this
            // button 160dp and the trailing one 240dp.
            Button(
                onClick = { if (item != null) onItemChange(item) else onSave() },
                enabled = item == null || !item.isDefault,
                modifier = Modifier.weight(0.4f, fill = true).height(IntrinsicSize.Min),
                content = { LeadingButtonLabel(item) },
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF565357),
                    contentColor = Color.White
                )
            )
            Button(
                onClick = { onCancel() },
                // Enabled for a default profile, or when text is entered and the flag is set
                enabled = (item != null && item.isDefault) ||
                    (inputText().isNotEmpty() && isEnabled.value),
                modifier = Modifier.weight(0.6f, fill = true).height(IntrinsicSize.Min),
                content = TrailingButtonContent,
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF0AB2DF),
                    contentColor = Color.White
                )
            )
        }
    }
}
