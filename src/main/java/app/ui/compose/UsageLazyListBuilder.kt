/*
 * Fills a lazy list with the tracking settings screen. The list holds a section title, the
 * tracking toggle row, a divider and an add row, followed by one row per excluded app. Each fixed
 * row has its own string key. The excludedApps supplier is called again for the count, for each
 * key and inside each card, so every read sees the current list. Delete taps go to
 * onClickDeleteExcludedApp with the package name.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.util2.Validate

/**
 * The excludedApps elements must be Pairs whose first value is a String, because ExcludedAppCard
 * casts them that way.
 */
fun LazyListScope.UsageLazyListBuilder(
    excludedApps: () -> List<*>,
    trackingAllowed: () -> Boolean?,
    onChangeTrackingAllowed: (Boolean) -> Unit,
    showConfirmDialog: MutableState<Boolean>,
    onClickAdd: () -> Unit,
    accentColor: Long,
    context: Context,
    onClickDeleteExcludedApp: (Any?) -> Unit
)
{
    // The "Device usage" section title.
    item(key = "device") { ResourceTitleContent.instance(currentComposer, 0) }

    // This row receives the dialog state, so unchecking tracking opens the confirm dialog instead
    // of changing the setting directly.
    item(key = "enableUsageTracking"){
        TrackingToggleItem(
            trackingAllowed = trackingAllowed,
            onChangeTrackingAllowed = onChangeTrackingAllowed,
            showConfirmDialog = showConfirmDialog
        )
    }

    item(key = "divider", content = SettingsDivider)

    // ActionListItem returns a function that is invoked with this item scope; it gets the accent
    // color and the add callback.
    item(key = "excludedFromTracking") { ActionListItem(accentColor, onClickAdd)(this) }

    // Each key is the element's toString, so two equal pairs would produce duplicate keys, which a
    // lazy list rejects at runtime.
    items(
        count = excludedApps.invoke().size,
        key = { index -> excludedApps.invoke()[index].toString() },
        contentType = { "excludedApp" },
        itemContent = { index ->
            ExcludedAppCard(
                excludedApps = excludedApps,
                index = index,
                context = context,
                onClickDeleteExcludedApp = onClickDeleteExcludedApp
            )
        },
    )
}

/**
 * One excluded app: its icon and label, and a delete button that puts it back under tracking.
 * The list holds (package name, label) pairs; a missing label shows the package name.
 */
@Composable
private fun LazyItemScope.ExcludedAppCard(
    excludedApps: () -> List<*>,
    index: Int,
    context: Context,
    onClickDeleteExcludedApp: (Any?) -> Unit,
) {
    // The index comes from items above, so it stays within the list size read in that same pass.
    val app = excludedApps()[index] as Pair<*, *>
    val packageName = app.first as String
    // animateItem animates rows as excluded apps are added or removed.
    ListItem(
        headlineContent = { Text((app.second as String?) ?: packageName) },
        modifier = Modifier.animateItem(),
        leadingContent = { ThumbnailImageContent(Validate.buildAppIconRequest(context, packageName))(currentComposer, 0) },
        trailingContent = {
            IconButton(onClick = { onClickDeleteExcludedApp(packageName) }) {
                // The icon's name is used as its content description.
                Icon(Icons.Filled.Delete, Icons.Filled.Delete.name)
            }
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}
