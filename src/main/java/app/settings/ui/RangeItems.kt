/*
 * Places the range dropdown state in a list row, with a background that follows the system dark
 * mode setting.
 */
package app.settings.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.lock.model.AccountStatus
import app.ui.compose.AccountItemTitleContent
import kotlinx.collections.immutable.ImmutableList

@Composable
fun RangeItem(
    range: AccountStatus,
    ranges: ImmutableList<AccountStatus>,
    expanded: Boolean,
    onRangeExpandedChange: (Boolean) -> Unit,
    onRangeChange: (AccountStatus) -> Unit,
    modifier: Modifier,
    onShowDialogChange: (Boolean) -> Unit,
) {
    // The headline slot gets IconButtonContent, and the supporting slot gets every range value and
    // callback, including onShowDialogChange, through AccountItemTitleContent.
    ListItem(
        headlineContent = IconButtonContent,
        supportingContent = AccountItemTitleContent(
            expanded,
            onRangeExpandedChange,
            range,
            ranges,
            onRangeChange,
            onShowDialogChange,
        ),
        modifier = modifier,
        colors = ListItemDefaults.colors(
            containerColor = when (isSystemInDarkTheme()) {
                // Uses the same fixed dark color as the file type row, chosen from the system
                // setting rather than the app theme.
                true -> Color(0xFF292C33)

                false -> MaterialTheme.colorScheme.surface
            },
        ),
    )
}
