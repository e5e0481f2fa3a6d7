package app.ui.compose

import androidx.savedstate.SavedStateRegistryOwner
import app.ui.compose2.ContentResult
import kotlinx.coroutines.CoroutineScope

class StatisticsRowRestorer(val target: Any?, val owner: SavedStateRegistryOwner, val onReady: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a ContentResult target acts. The "statisticsLazyRowState" key is passed to the
        // registry before onReady runs. Any other target does nothing.
        if (this.target is ContentResult<*>) {
            this.owner.savedStateRegistry.unregisterSavedStateProvider("statisticsLazyRowState")
            this.onReady.invoke()
        }
    }
}
