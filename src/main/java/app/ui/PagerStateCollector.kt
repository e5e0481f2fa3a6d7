/*
 * Builds two snapshot flows over the same pager state, from PagerPageProvider types 0 and 1. It
 * passes them through nested L7 calls with the given continuations, ending at a NavActionLambda.
 * invoke suspends as long as the outermost call does.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.action.NoOpSuspendContinuation
import app.action.TimeConversionContinuation

class PagerStateCollector(
    private val pagerState: PagerState
) {
    suspend operator fun invoke() {
        L7.j(L7.B_2(L7.h0_2(snapshotFlow(PagerPageProvider(pagerState, 0)), snapshotFlow(PagerPageProvider(pagerState, 1)), TimeConversionContinuation(3, null, 1), 0), NoOpSuspendContinuation(3, null, 2), 0), NavActionLambda(2, null))
    }
}
