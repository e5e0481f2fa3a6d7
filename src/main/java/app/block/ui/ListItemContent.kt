/*
 * Renders one row of the list screen for the entry at itemIndex in listState.profiles. It loads
 * the entry's app icon from item.first and shows it with the entry's label in a ListItem. A click
 * on the row runs a BreakActionHandler built from the selected profile, the entry, the click
 * callback and the activity. A divider follows every row except the one equal to the last entry.
 */
package app.block.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.sellarel.ui.BreakActionHandler
import app.model.LockWithProfile
import app.ui.compose2.safeClickable
import app.util.loadAppIcon

@Composable
fun LazyItemScope.ListItemContent(
    listState: ListScreenState,
    context: Context,
    onItemClick: () -> Unit,
    selectedProfile: LockWithProfile?,
    activityRequest: ComponentActivity,
    itemIndex: Int
) {
    // getOrNull turns an out-of-range index into a row that emits nothing, instead of throwing.
    listState.profiles.getOrNull(itemIndex)?.also { item ->
        val animationScaffold = loadAppIcon(context, item.first)
        // Being an extension on LazyItemScope is what makes fillParentMaxWidth available, sizing
        // the row to the list's width.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(
                color = MaterialTheme.colorScheme.surface,
                shape = RectangleShape,
            ).fillParentMaxWidth()
        ) {
            // The app's launcher icon and its label; a click launches it (BreakActionHandler).
            ListItem(
                leadingContent = {
                    AppIcon(animationScaffold)
                },
                headlineContent = { AppLabel(item) },
                modifier = remember(context, item.first, onItemClick, selectedProfile, activityRequest) {
                    // Remembered on the handler's inputs, so the clickable modifier and its
                    // handler are rebuilt only when one of them changes. The item is keyed only
                    // through item.first, so a change to its other parts alone keeps the earlier
                    // handler.
                    Modifier.safeClickable(
                        onClick = BreakActionHandler(
                            selectedProfile,
                            context,
                            item,
                            onItemClick,
                            activityRequest,
                        ),
                    )
                },
                colors = ListItemDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
            // The list is non-empty here, since getOrNull found an element, so last() cannot
            // throw. The comparison is by equality, so any entry equal to the last one also gets
            // no divider.
            if (listState.profiles.last() != item) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                    ),
                    color = Color(0xFFF0F2F3)
                )
            }
        }
    }
}
