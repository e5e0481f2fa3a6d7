/*
 * Watches the tracker's current index as a snapshot flow and passes each non-negative value to an
 * ErrorStateUpdater built from the callback and state holder.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.ui.compose2.LazyListTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion

class ViewModelFactory(private val tracker: LazyListTracker, private val callback: (Int) -> Unit, private val stateHolder: MutableState<Boolean>) {
    suspend fun run() {
        snapshotFlow { tracker.getCurrentIndex() }
            .filter { it >= 0 }
            .onCompletion { }
            .collectLatest(ErrorStateUpdater(stateHolder, callback))
    }
}
