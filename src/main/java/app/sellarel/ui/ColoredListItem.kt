/*
 * Shows a list row with the no-break-profiles-yet text and picks one of two fixed background
 * colors from selected.
 */
package app.sellarel.ui

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun LazyItemScope.ColoredListItem(selected: Boolean) {
    ListItem(
        headlineContent = { Text(stringResource(R.string.no_break_profiles_yet)) },
        colors = ListItemDefaults.colors(
            containerColor = if (selected) Color(0xFF38393F)
            else Color(0xFFF0F2F3),
        ),
    )
}
