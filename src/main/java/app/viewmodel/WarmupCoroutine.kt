/*
 * Forwards each value of alreadySelectedAppFlow to SearchLambda; collectLatest cancels an
 * unfinished call when a newer value arrives.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class WarmupCoroutine(val viewModel: AppSelectViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.alreadySelectedAppFlow.collectLatest(SearchLambda(viewModel, null) as suspend (String) -> Unit)
    }
}
