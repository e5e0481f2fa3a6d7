/*
 * Renders one page of a horizontal pager that shows a day's timeline entry from a paging list,
 * with a pull-to-refresh header drawn over it. renderPage reads the current and following items by
 * index and derives the page's date from the current one. It passes these, along with the
 * constructor's colors, states and callbacks, to DashboardListContent inside a LazyColumn. Three
 * LaunchedEffect blocks start coroutines keyed on the refresh flag, the list state and the pager
 * state. The header picks a spinner, a refresh icon, an error label or an offline label from the
 * pull state and the isOnline and hasError flags.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SyncProblem
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.work.impl.WorkManagerImpl
import app.format.PageDateFormatter
import app.model.TimelineData
import app.theme.AppTypography
import app.ui.compose2.PagerStateImpl2
import java.time.LocalDate
import java.time.ZoneId

/**
 * 水平分页内容
 * 封装水平分页器的页面渲染逻辑
 */
@OptIn(ExperimentalMaterial3Api::class)
class HorizontalPagerContent(
    private val backgroundColor: Color,
    private val indicatorColor: Color,
    private val dateFormatter: PageDateFormatter,
    private val pagerState: PagerStateImpl2,
    private val context: Context,
    private val showHint: MutableState<Boolean>,

    // 数据和状态
    private val refreshState: MutableState<Boolean>,
    private val pageCache: MutableState<*>,
    private val pagingItems: LazyPagingItems<TimelineData>,
    private val selectedDate: LocalDate,

    // 回调函数
    private val onRefresh: OnRefresh,
    private val onPageChanged: OnPageChanged,

    // 状态标识
    private val isOnline: Boolean,
    private val hasError: Boolean,
    private val isEnabled: Boolean,
) {
    /**
     * 渲染单个页面内容
     */
    @Composable
    fun PagerScope.renderPage(pageIndex: Int) {
        // 当前页与下一页数据，读取失败时为 null
        val currentPageRealData = runCatching { pagingItems[pageIndex] }.getOrNull()
        // runCatching turns any exception thrown by the index lookup into null. On the last item
        // the following index may not exist, so nextPageData is null there, and both values are
        // null when the page has no item.
        val nextPageData = runCatching { pagingItems[pageIndex + 1] }.getOrNull()

        Box(modifier = Modifier.fillMaxSize()) {
            // 当前页的日期（当天零点，系统时区）
            val pageDateTime = currentPageRealData?.date?.let {
                // The date string must be an ISO yyyy-MM-dd value for LocalDate.parse. It becomes
                // midnight of that day in the device's zone. A missing item or date leaves
                // pageDateTime and pageDate null.
                LocalDate.parse(it).atStartOfDay(ZoneId.systemDefault())
            }
            // This converts back to the same calendar day as the parsed string, because the zoned
            // value was built from that day at its start.
            val pageDate = pageDateTime?.toLocalDate()

            // 按日期重建的页面内状态表
            val pageStateMap = remember(pageDate) { SnapshotStateMap<String, Boolean>() }

            // The same instance is handed to both the pull-refresh coroutine and the pager-state
            // coroutine below.
            val workManager = WorkManagerImpl.getInstance(context)
            val pullState = rememberPullToRefreshState()
            // This is read during composition. Keying the next effect on it restarts
            // PullRefreshCoroutine each time the flag flips and cancels the run started for the
            // previous value.
            val isRefreshing = pullState.isRefreshing

            // 下拉刷新状态变化时触发同步
            LaunchedEffect(isRefreshing) {
                // pageDate may be null here when the page has no item or date.
                PullRefreshCoroutine(isRefreshing, isOnline, hasError, pullState, pageDate, workManager)
            }

            // The Column's nested scroll events are routed to the pull state's connection, which
            // is how list drags reach the pull-to-refresh header.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(pullState.nestedScrollConnection)
            ) {
                // The list state is remembered per page composition, so each page keeps its own
                // scroll position.
                val listState = rememberLazyListState()

                // Keyed on listState, this starts once for the lifetime of that state.
                LaunchedEffect(listState) {
                    PagerSyncCoroutine(listState, pagerState)
                }

                // 页面滚动状态监听器
                LaunchedEffect(pagerState) {
                    // ContentLambdaD returns a block that is invoked with the effect's
                    // CoroutineScope. Because the effect is keyed only on pagerState, later
                    // changes to pageDate or the other arguments do not restart it.
                    ContentLambdaD(
                        pagerState,
                        pageDate,
                        pagingItems,
                        refreshState,
                        workManager,
                        showHint,
                        pageCache,
                    )(this)
                }

                // weight(1f) lets the list take all the height left in the Column.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 8.dp),
                    // 刷新中仅在提示显示或无数据时允许滚动
                    userScrollEnabled = !isRefreshing || showHint.value || currentPageRealData == null,
                ) {
                    // The returned block is invoked with the LazyListScope, so it is what adds the
                    // list's items.
                    DashboardListContent(
                        currentPageRealData,
                        pageIndex,
                        isRefreshing,
                        dateFormatter,
                        nextPageData,
                        backgroundColor,
                        refreshState,
                        indicatorColor,
                        isEnabled,
                        pageDate,
                        selectedDate,
                        onRefresh,
                        pageStateMap,
                        pageDateTime,
                        onPageChanged,
                    )(this)
                }
            }

            // 顶部下拉刷新指示器
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .graphicsLayer { translationY = pullState.verticalOffset - size.height }
                    .shadow(
                        if (pullState.verticalOffset == 0f && !pullState.isRefreshing) 0.dp else 4.dp,
                        MaterialTheme.shapes.medium,
                    )
                    .background(backgroundColor, MaterialTheme.shapes.medium)
            ) {
                // The enclosing box is shifted by verticalOffset minus its own height. At offset 0
                // it sits just above the top edge, and with a 40px box an offset of 60px shows it
                // 20px down. Its shadow is 0dp only when idle at offset 0, and 4dp otherwise.
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The spinner takes priority over every online or error state while a refresh
                    // is running.
                    if (pullState.isRefreshing) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        if (isOnline) {
                            // The error icon and label appear only when online. Offline always
                            // shows the offline label, even if hasError is set.
                            if (hasError) {
                                Icon(Icons.Filled.SyncProblem, contentDescription = "")
                                Spacer(Modifier.padding(horizontal = 4.dp))
                                Text(
                                    text = stringResource(2131952259),
                                    textAlign = TextAlign.Center,
                                    style = AppTypography.statusLabel,
                                )
                            } else {
                                // In the idle, online, error-free case the header holds only this
                                // icon, with no text.
                                Icon(Icons.Filled.Refresh, contentDescription = Icons.Filled.Refresh.name)
                            }
                        } else {
                            // 离线提示
                            Icon(Icons.Filled.CloudOff, contentDescription = "")
                            // Horizontal padding of 4dp on an empty Spacer gives an 8dp gap
                            // between the icon and the label.
                            Spacer(Modifier.padding(horizontal = 4.dp))
                            Text(
                                text = stringResource(2131952260),
                                textAlign = TextAlign.Center,
                                style = AppTypography.statusLabel,
                            )
                        }
                    }
                }
            }
        }
    }
}
