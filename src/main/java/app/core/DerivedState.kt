package app.core

import app.data4.User
import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The signed-in user the session state holds (its ContentResult), or null; each change once. */
internal class DerivedState(private val states: Flow<UiState>) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) =
        states.map { (it as? ContentResult<*>)?.content as? User }.distinctUntilChanged().collect(collector)
}
