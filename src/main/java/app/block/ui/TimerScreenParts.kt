package app.block.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.R
import app.analytics.AnalyticsHolder
import app.model.ImmediateLock
import app.model.ScheduledLock
import app.model.LockWithProfile
import app.ui.compose2.ContentResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import kotlinx.collections.immutable.toImmutableList

// The parts of the permitted-apps page (TimerScreen.kt) that no file of the first commit holds.

/** The apps of a loaded list state, as (package name, label) pairs; nothing while it loads or failed. */
@Suppress("UNCHECKED_CAST")
val ListScreenState.profiles: List<Pair<String, String>>
    get() = ((this as? ContentResult<*>)?.content as? List<Pair<String, String>>).orEmpty()

/**
 * The page's top bar: its title, back to the block screen, and (once the profile has loaded and it allows it) the
 * button that opens the sheet to change the permitted apps (the work of TopAppBarComposable.java / TopAppBarAction.kt,
 * compiled forms that stay out, with ScreenActionRunner's kind 14).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TimerTopBar(
    lockWithProfile: LockWithProfile?,
    onItemClick: () -> Unit,
    showActions: Boolean,
    showBottomSheet: MutableState<Boolean>,
) {
    TopAppBar(
        title = { Text(stringResource(R.string.permitted_apps)) },
        navigationIcon = {
            IconButton(onClick = onItemClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        },
        actions = {
            // showActions is the loading flag: the button waits for the profile.
            if (!showActions && lockWithProfile?.lockProfilesV2?.allowEditPermittedApps == true) {
                IconButton(onClick = {
                    when (lockWithProfile.typedLock) {
                        is ImmediateLock -> AnalyticsHolder.getAnalytics().logEvent("break_process_app_add", bundleOf())
                        is ScheduledLock -> AnalyticsHolder.getAnalytics().logEvent("sc_process_app_add", bundleOf())
                    }
                    showBottomSheet.value = true
                }) {
                    Icon(Icons.Filled.Edit, stringResource(R.string.edit_permitted_apps_during_break))
                }
            }
        },
    )
}

/** The rows of the permitted-apps list (ListScreenContent): the apps, a note when there are none, a spinner while loading. */
internal fun permittedAppsList(
    listState: ListScreenState,
    context: Context,
    onItemClick: () -> Unit,
    selectedProfile: LockWithProfile?,
    activityRequest: ComponentActivity,
): LazyListScope.() -> Unit = {
    if (listState is ContentResult<*>) {
        val apps = listState.profiles
        if (apps.isEmpty()) {
            item(key = "permittedAppsEmpty", contentType = "PermittedAppsEmpty") { EmptyStateItem.Content(this) }
        } else {
            items(count = apps.size, key = { apps[it].first }) { index ->
                ListItemContent(listState, context, onItemClick, selectedProfile, activityRequest, index)
            }
        }
    } else if (listState == IdleState) {
        item("Loading") { LoadingItem.Content(this) }
    }
}

/** The sheet that changes the permitted apps (SearchSheetContent) as TimerSheet calls it; onDone stores the pick. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ColumnScope.SearchSheetContent(
    queries: SnapshotStateList<Any>,
    months: List<*>,
    hazeColor: Color,
    context: Context,
    onDone: () -> Unit,
    showBottomSheet: MutableState<Boolean>,
) {
    val sheet = remember(queries, months, hazeColor, context, onDone, showBottomSheet) {
        SearchSheetContent(
            queries = queries as SnapshotStateList<String>,
            apps = (months as List<Pair<String, String>>).toImmutableList(),
            topBarColor = hazeColor,
            context = context,
            onBack = onDone,
            showSheet = showBottomSheet,
        )
    }
    sheet.content(this)
}

/** The sheet's title: the search field while searching, else its label (SearchFieldContent). */
@Composable
internal fun SearchSheetTitle(showSearch: MutableState<Boolean>, query: MutableState<String>) =
    SearchFieldContent(showSearch, query).invoke()

/** Leaves the search field. */
@Composable
internal fun SearchBackButton(showSearch: MutableState<Boolean>) {
    IconButton(onClick = { showSearch.value = false }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
}

/** Search (while the field is closed) and Done: stores the picked apps and closes the sheet. */
@Composable
internal fun SearchSheetActions(
    onBack: () -> Unit,
    showSearch: MutableState<Boolean>,
    query: MutableState<String>,
    showSheet: MutableState<Boolean>,
) {
    if (!showSearch.value) {
        IconButton(onClick = { query.value = ""; showSearch.value = true }) { Icon(Icons.Filled.Search, null) }
    }
    TextButton(onClick = { onBack(); showSheet.value = false }) { Text(stringResource(R.string.done)) }
}

/** The sheet's rows: the picked apps first, then the others, each ticked or not (ListItemContentFactory). */
internal fun SearchSheetListContent(
    suggestions: State<List<Pair<String, String>>>,
    context: Context,
    queries: SnapshotStateList<String>,
    topBarColor: Color,
    filtered: State<List<Pair<String, String>>>,
): LazyListScope.() -> Unit = {
    for (apps in listOf(suggestions.value, filtered.value)) {
        items(count = apps.size, key = { apps[it].first }, itemContent = ListItemContentFactory(apps, context, queries, topBarColor).content)
    }
}

@Composable
internal fun AppIcon(icon: ImageBitmap?) {
    if (icon != null) Image(icon, null, Modifier.size(40.dp)) else Box(Modifier.size(40.dp))
}

@Composable
internal fun AppLabel(item: Pair<String, String>) = Text(item.second)

@Composable
internal fun SelectionIndicator(selectedItems: SnapshotStateList<String>, item: Pair<String, String>) =
    Checkbox(checked = item.first in selectedItems, onCheckedChange = null)
