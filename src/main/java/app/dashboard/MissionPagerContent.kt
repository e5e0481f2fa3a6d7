package app.dashboard

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import app.ui.compose2.PagerStateImpl2
import kotlinx.collections.immutable.ImmutableList
import java.time.LocalDate
import app.model.TimelineData

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MissionPagerContent(
    innerPadding: PaddingValues,
    selectedDate: LocalDate,
    pagingItems: LazyPagingItems<TimelineData>,
    pagerState: PagerStateImpl2,
    state: MutableState<Boolean>,
    context: Context,
    hasError: Boolean,
    snackbarHostStatus: Boolean,
    indicatorColor: Color,
    containerColor: Color,
    darkTheme: Boolean,
    onClickViewMission: OnRefresh,
    onClickAppIcon: OnPageChanged,
    showHint: MutableState<Boolean>,
    showDatePicker: MutableState<Boolean>,
    dateFormatter: ImmutableList<Int>
) {
    val modifier = Modifier.padding(innerPadding).fillMaxSize()
    // When state is true, each page is keyed by a date counted back from selectedDate (page 2 is
    // two days earlier). Otherwise the key is the loaded item, read with peek so no load is
    // triggered, and falls back to the index while the item is not loaded.
    val getState = state.value
    // ページのキー
    val function: (Int) -> Any = if (getState) {
        { page -> selectedDate.minusDays(page.toLong()) }
    } else {
        // Keyed by the item's day and total (a key must fit in a Bundle; each loaded block of days ends with an empty
        // page, total -2, for the day before it, which the next block loads again). The pager may still ask for a page
        // past the items while their count drops (the first load replacing the date page), where peek would throw.
        { page -> (if (page < pagingItems.itemCount) pagingItems.peek(page)?.let { "${it.date}/${it.totalUsage}" } else null) ?: page }
    }
    // Slow flings settle with a 300 ms linear tween. The snap uses a very stiff spring so the page
    // locks in quickly.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        snapAnimationSpec = spring(stiffness = 10_000f)
    )
    // With reverseLayout, page 0 sits at the trailing edge and higher pages lie toward the leading
    // edge. One extra page is composed beyond each visible edge.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = 1,
        flingBehavior = flingBehavior,
        reverseLayout = true,
        key = function,
        pageContent = { page ->
            with(HorizontalPagerContent(
                indicatorColor,
                containerColor,
                dateFormatter,
                pagerState,
                context,
                state,
                showHint,
                showDatePicker,
                pagingItems,
                selectedDate,
                onClickViewMission,
                onClickAppIcon,
                hasError,
                snackbarHostStatus,
                darkTheme
            )) { renderPage(page) }
        }
    )
}
