package app.missions.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.datastore.flow.FlowMapper2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

class ScrollToSelectedEffect(
    private val listState: LazyListState,
    private val periods: ImmutableList<*>,
    private val selectedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val depends = snapshotFlow(
                CacheDrawContent(
                    listState,
                    0
                )
            ).mapLatest(
            PeriodChangeFlow(periods, null)
        )
        val flow = FlowMapper2(depends, 5)
        // Each invocation builds a new collector that holds selectedState.
        val collector = RecomposeLoginLambda(selectedState, null)
        flow.collectLatest(collector)
    }
}
