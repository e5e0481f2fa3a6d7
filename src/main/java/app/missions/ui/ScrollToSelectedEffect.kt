/*
 * Suspend effect that hands r0_2.j a FlowMapper2 (argument 5), built over a CacheDrawContent for
 * the list state and a PeriodChangeFlow for periods, together with a RecomposeLoginLambda holding
 * selectedState.
 */
package app.missions.ui

import L7.r0_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import app.datastore.flow.FlowMapper2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

class ScrollToSelectedEffect(
    private val listState: LazyListState,
    private val periods: ImmutableList<*>,
    private val selectedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val depends = r0_2.w(
            SnapshotStateKt.n(
                CacheDrawContent(
                    listState,
                    0
                )
            ),
            PeriodChangeFlow(periods, null)
        )
        // depends is FlowMapper2's only input; selectedState reaches the call only through the
        // collector.
        val flow = FlowMapper2(depends, 5)
        val collector = RecomposeLoginLambda(selectedState, null)
        r0_2.j(flow, collector)
    }
}
