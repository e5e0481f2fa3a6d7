/*
 * Builds a lazy list of two sections, each a header item followed by one row per app pair taken
 * from its State, with the selected apps before the installed apps. The State values are read when
 * the builder runs, so the rows match whatever those states hold at that moment. The two sections
 * differ only in their source list, their key and the last argument passed to each AppListRow.
 */
package app.block.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import app.dao.MigrationStep

/**
 * Fills the app list with the selected apps section followed by the installed apps section.
 */
class AppListBuilder(
    val `$filteredSelectedInstalledItems`: State<List<Pair<String, String>>>,
    val `$context`: Context,
    val `$selectedApps`: SnapshotStateList<String>,
    val `$primaryTextColor`: Color,
    val `$filteredInstalledItems`: State<List<Pair<String, String>>>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = AppListHeaders.selectedAppsHeader)
        // Rows here pass 0 as the last AppListRow argument, while the installed section passes 1.
        scope.items(
            `$filteredSelectedInstalledItems`.value,
            key = MigrationStep(8)
        ) { app ->
            AppListRow(app, `$context`, `$selectedApps`, `$primaryTextColor`, 0)
        }
        // This header is emitted even when the selected section has no rows, so both headers are
        // always present.
        scope.item(content = AppListHeaders.installedAppsHeader)
        scope.items(
            `$filteredInstalledItems`.value,
            key = MigrationStep(9)
        ) { app ->
            AppListRow(app, `$context`, `$selectedApps`, `$primaryTextColor`, 1)
        }
    }
}
