/*
 * Suspend block that watches the pager through a snapshot flow and hands each emitted value to a
 * ContentLambdaDScope collector built from the date, paging items, state holders and work manager.
 * Because collection uses collectLatest, a collector run still in progress is cancelled as soon as
 * a newer value arrives.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import androidx.work.impl.WorkManagerImpl
import app.ui.PagerPageProvider
import app.ui.compose2.PagerStateImpl2
import java.time.LocalDate
import app.model.TimelineData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ContentLambdaD(
    private val pagerState: PagerStateImpl2,
    private val date: LocalDate?,
    private val items: LazyPagingItems<TimelineData>,
    private val state: MutableState<Boolean>,
    private val workManager: WorkManagerImpl,
    private val pendingState: MutableState<Boolean>,
    private val resultState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads the provider whenever Compose state it read changes and emits only
        // values that differ from the previous emission.
        val snapFlow = snapshotFlow(PagerPageProvider(pagerState, 4))
        val collector = ContentLambdaDScope(
            date, pagerState, items, state, workManager, pendingState, resultState
        )
        // This call suspends for as long as the surrounding scope stays active, since a snapshot
        // flow does not complete by itself.
        snapFlow.collectLatest(collector)
    }
}
