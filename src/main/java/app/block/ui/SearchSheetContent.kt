/*
 * Builds a column with a top app bar holding search UI, a themed divider, and a lazy list fed by
 * two filtered views of the app list. The typed query and whether search is open are local
 * remembered state, while the back action and sheet visibility come from the caller. Both views
 * are derived states whose filtering is done by AppListFilter. The list content is rebuilt
 * whenever either derived state object is replaced.
 */
package app.block.ui

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
class SearchSheetContent(
    private val queries: SnapshotStateList<String>,
    private val apps: ImmutableList<Pair<String, String>>,
    private val topBarColor: Color,
    private val context: Context,
    private val onBack: () -> Unit,
    private val showSheet: MutableState<Boolean>
) {
    val content: @Composable ColumnScope.() -> Unit = {
        val showSearch = remember { mutableStateOf(false) }
        val query = remember { mutableStateOf("") }
        val filtered = remember(query.value.lowercase(Locale.ROOT), queries, apps) {
            // A new derived state is created only when the lowercased query, queries or apps
            // change. Structural equality means readers are notified only when a result differs
            // from the previous one.
            derivedStateOf(structuralEqualityPolicy(), AppListFilter(apps, queries, query, 0))
        }
        val suggestions = remember(query.value.lowercase(Locale.ROOT), queries, apps) {
            // Takes the same inputs as filtered and differs only in the final argument, 1 instead
            // of 0.
            derivedStateOf(structuralEqualityPolicy(), AppListFilter(apps, queries, query, 1))
        }
        TopAppBar(
            title = { SearchSheetTitle(showSearch, query) },
            modifier = Modifier.statusBarsPadding(),
            navigationIcon = if (showSearch.value) {
                { SearchBackButton(showSearch) }
            } else {
                {}
            },
            actions = { SearchSheetActions(onBack, showSearch, query, showSheet) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = topBarColor)
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = if (isSystemInDarkTheme()) Color(0xFF9D9EA6) else Color(0xFFF0F2F3)
        )
        val listContent = remember(suggestions, context, queries, topBarColor, filtered) {
            // filtered and suggestions are passed as State objects, so the list reads their values
            // when it draws items; the new pair of objects created after a query change rebuilds
            // this content.
            SearchSheetListContent(suggestions, context, queries, topBarColor, filtered)
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = listContent
        )
    }
}
