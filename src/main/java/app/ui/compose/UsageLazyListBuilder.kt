package app.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * Items appear in a fixed order: header, tracking toggle, divider, add row, then one card per
 * excluded app.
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
    item(key = "device") { ResourceTitleContent.instance() }

    item(key = "enableUsageTracking"){
        TrackingToggleItem(
            trackingAllowed = trackingAllowed,
            onChangeTrackingAllowed = onChangeTrackingAllowed,
            showConfirmDialog = showConfirmDialog
        )
    }

    item(key = "divider", content = SettingsDivider)

    item(key = "excludedFromTracking") {
        ActionListItem(onClickAdd, accentColor)
    }

    // The count and the keys both call excludedApps again, so the lambda must return the same list
    // throughout one layout pass.
    items(
        count = excludedApps.invoke().size,
        key = { index -> excludedApps.invoke()[index].toString() },
        contentType = { "excludedApp" },
        itemContent = { index ->
            IndexedItemCard(
                excludedApps = excludedApps,
                index = index,
                context = context,
                onClickDeleteExcludedApp = onClickDeleteExcludedApp
            )
        },
    )
}
