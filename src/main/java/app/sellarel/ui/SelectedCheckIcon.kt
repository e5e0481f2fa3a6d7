/*
 * Draws a check mark only for the entry whose profile equals the currently selected profile, with
 * a tint chosen by selected.
 */
package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.model.SellaRel
import app.model.SellaRelWithLocks

@Composable
fun SelectedCheckIcon(
    item: SellaRelWithLocks?,
    selected: Boolean,
    selectedState: MutableState<SellaRel?>,
): Unit {
    val selectedProfile = selectedState.value
    // A null item yields a null profile here, so its check shows only while nothing is selected.
    if (selectedProfile != item?.sellaRel) return
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = Icons.Filled.Check.name,
        tint = if (selected) Color(0xFF7BD1EA) else Color(0xFF0AB1DF),
    )
}
