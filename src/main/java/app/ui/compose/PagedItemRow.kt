/*
 * Renders one row of a paged list of UsageAlert values. The row has a selectable list item with
 * the app name, icon and checkbox, a line with the alert's formatted expiry and an on/off switch,
 * and a details area that fades in while the row is selected. Selection lives in the map returned
 * by selectedMap, keyed by alert id. Tapping the row goes through onItemToggled, and the switch
 * goes through onAlertSwitched, both sharing the coroutine scope, snackbar state and flag states.
 * While the alert is not yet loaded, the row shows a placeholder, disables toggling and skips the
 * expiry line.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.UsageAlert
import kotlinx.coroutines.CoroutineScope

internal class PagedItemRow(
    private val pagingItems: LazyPagingItems<UsageAlert>,
    private val selectedMap: () -> SnapshotStateMap<Long, Boolean>,
    private val expiryMinutes: Color,
    private val context: Context,
    private val checkedState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val coroutineContext: CoroutineScope,
    private val onAction: (Any?) -> Unit,
    private val snackbarState: SnackbarHostState,
    private val sourceId: String,
    private val refreshState: MutableState<Boolean>,
    private val onSelect: (Any?) -> Unit
) : LazyItemContent {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun renderItem(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems returns the loaded alert, or null while that position is still
        // a placeholder. It also tells the pager that this position was accessed.
        val item = pagingItems[index]
        // The value is null when the alert is not loaded or its id has no map entry. Every check
        // below compares with true, so null and false both mean unselected.
        val selected = item?.id?.let { selectedMap()[it] }
        val appLabel = item?.appName ?: ""
        // animateItemPlacement is only available inside LazyItemScope, hence with(scope). It
        // animates the row when its position in the list changes.
        val baseModifier = with(scope) { Modifier.animateItemPlacement() }
        Column(modifier = baseModifier) {
            val containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else MaterialTheme.colorScheme.background
            val listItemColors = ListItemDefaults.colors(containerColor = containerColor)

            // Keyed on item and selected, so the toggleable modifier is rebuilt with the current
            // value whenever the alert loads or its selection flips. The new checked value goes to
            // onItemToggled along with the shared states.
            val dynamicModifier = remember(item, selected) {
                Modifier
                    .placeholder(visible = item == null, color = expiryMinutes)
                    .toggleable(value = selected == true, enabled = item != null) { checked ->
                        onItemToggled(item, context, selectedMap, checkedState, expandedState, checked)
                    }
            }

            ListItem(
                headlineContent = { Text(appLabel) },
                modifier = dynamicModifier,
                leadingContent = { AlertAppIcon(item, context, expiryMinutes) },
                trailingContent = { Checkbox(checked = selected == true, onCheckedChange = null) },
                colors = listItemColors
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                item?.let { alert ->
                    // expiry is kept in minutes; the formatter takes milliseconds
                    val duration = remember(alert.expiry) { formatDuration(alert.expiry * 60 * 1000) }
                    Column {
                        Text(text = duration, modifier = Modifier.padding(start = 16.dp))
                    }
                    // Keyed on alert, scope and onAction, so SwitchItem receives the same callback
                    // between recompositions. Context, snackbarState, sourceId and the flag states
                    // are captured from the composition that created it.
                    val onCheckedChange = remember(alert, coroutineContext, onAction) {
                        { enabled: Boolean ->
                            onAlertSwitched(
                                alert,
                                context,
                                onAction,
                                coroutineContext,
                                snackbarState,
                                sourceId,
                                refreshState,
                                checkedState,
                                enabled
                            )
                        }
                    }
                    // The switch position comes from alert.enabled. A tap hands the requested
                    // value to onAlertSwitched rather than changing anything here.
                    SwitchItem(alert.enabled, onCheckedChange, Modifier.padding(end = 27.dp))
                }
            }

            // Remembered once, so the same animateContentSize modifier animates the row's size as
            // the details fade in or out.
            val contentModifier = remember { Modifier.animateContentSize() }
            Row(modifier = contentModifier) {
                // Shown only when selected is exactly true, so unloaded or unmapped alerts never
                // show details.
                AnimatedVisibility(
                    visible = selected == true,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The details receive the same selection map, scope, snackbar and flag states
                    // as the toggle and switch handlers above, plus onSelect.
                    ItemDetails(
                        selected,
                        item,
                        scope,
                        onSelect,
                        context,
                        coroutineContext,
                        sourceId,
                        selectedMap,
                        onAction,
                        snackbarState,
                        refreshState,
                        checkedState
                    )
                }
            }

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
            )
        }
    }
}
