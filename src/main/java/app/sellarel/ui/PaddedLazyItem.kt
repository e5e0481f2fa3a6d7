/*
 * Lazy-list item that places ViewProfileOnlySwitch 16 dp below the item above it, with its click
 * and checked-change callbacks both built over the same expanded MutableState.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.StateUpdateLambda
import app.sellarel.settings.ViewProfileOnlySwitch
import app.usage.ui.StateSetterAction

@Composable
fun LazyItemScope.PaddedLazyItem(expanded: MutableState<Boolean>) {
    val modifier = Modifier.padding(top = 16.dp)
    ViewProfileOnlySwitch(
        modifier = modifier,
        onClick = StateSetterAction(
            13,
            expanded
        ),
        onCheckedChange = StateUpdateLambda(19, expanded as MutableState<Any?>)
    )
}
