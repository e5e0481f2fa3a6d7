package app.usage.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.paging.compose.LazyPagingItems
import app.lock.model.Category
import app.model.Period
import app.model.RankingData
import com.fenvarex.appdetox.qualitytime.R
import java.time.LocalDate
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope

// StatisticsContent's parts that the first commit names but doesn't hold: its top bar (TopBarComposable), the list's
// start position and its body, DropdownContent over the screen's values.

/** The top bar: the title and the daily alerts' alarm button, dark when the theme is. */
@Composable
fun StatisticsTopBar(startMillis: Long, onClickDailyAlerts: () -> Unit, isDarkTheme: Boolean) {
    val darkTheme = remember { mutableStateOf(isDarkTheme) }
    darkTheme.value = isDarkTheme
    TopBarComposable(MaterialTheme.colorScheme.onSurface.value.toLong(), onClickDailyAlerts, darkTheme).invoke(currentComposer, 0)
}

/** The ranking list opens at its top for the period and category shown first. */
suspend fun ScrollToSelectionEffect(listState: LazyListState, period: Period, category: Category) {
    listState.scrollToItem(0)
}

/**
 * The statistics body (DropdownContent): the period buttons and the category menu, the chart pages (item i is i days
 * or weeks back from today; the one in view becomes the chosen date), the loading dialog while period data is
 * brought in, and the ranking of the chosen day or week (a row opens the app's statistics).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun StatisticsBody(
    padding: PaddingValues,
    modeOptions: EnumEntries<*>,
    period: Period,
    onPeriodChange: (Period) -> Unit,
    isDarkTheme: Boolean,
    category: Category,
    periodOptions: EnumEntries<*>,
    onCategoryChange: (Category) -> Unit,
    flags: Int,
    density: Density,
    usageSummaries: LazyPagingItems<*>,
    context: Context,
    onDateChange: (LocalDate) -> Unit,
    view: View,
    coroutineScope: CoroutineScope,
    isPeriodDataLoading: Boolean,
    entryPoint: Lazy<*>,
    summary: String?,
    textStyle: TextStyle,
    accentColor: Color,
    lazyListState: LazyListState,
    pagedUsage: LazyPagingItems<*>,
    onClickItem: (String, String, Category, Period) -> Unit,
) {
    val darkTheme = rememberUpdatedState(isDarkTheme)
    val loading = remember { mutableStateOf(isPeriodDataLoading) }
    LaunchedEffect(isPeriodDataLoading) { loading.value = isPeriodDataLoading }
    val flagRef = remember { BooleanArray(1) }
    val indexRef = remember { IntArray(1) }
    val currentPeriod = rememberUpdatedState(period)
    val onPageSelected = remember(onDateChange) {
        { index: Int ->
            val today = LocalDate.now()
            onDateChange(if (currentPeriod.value == Period.Daily) today.minusDays(index.toLong()) else today.minusWeeks(index.toLong()))
        }
    }
    // A ranking row opens its app's statistics for the period shown; the unlock total (no app) opens nothing.
    val onItemAction = remember(onClickItem, category) {
        { row: Any?, selected: Period ->
            val packageName = (row as? RankingData)?.packageName
            if (packageName != null) onClickItem(packageName, row.appName ?: packageName, category, selected)
        }
    }
    DropdownContent(
        modeOptions as EnumEntries<Period>, period, onPeriodChange, darkTheme, category, periodOptions as EnumEntries<Category>,
        onCategoryChange, flags, density, usageSummaries, context, onPageSelected, view, coroutineScope, loading, flagRef,
        entryPoint, indexRef, summary.orEmpty(), textStyle, context.resources.getDimensionPixelSize(R.dimen.chart_item_width).toLong(),
        lazyListState, pagedUsage, onItemAction,
    ).invoke(padding)
}
