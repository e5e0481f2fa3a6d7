/*
 * Connects the permitted-apps view model's events to navigation. Events are collected only while
 * the fragment's view lifecycle is active, and each one goes to a PermittedAppsNavigator on the
 * main dispatcher. Collection ends when that lifecycle is destroyed or the calling scope is
 * cancelled.
 */
package app.block.ui

import androidx.lifecycle.flowWithLifecycle
import app.viewmodel.EventChannelViewModel
import app.viewmodel.PopBackStackEvent
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.PermittedAppsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext

class PermittedAppsStateCollector(private val fragment: PermittedAppsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: EventChannelViewModel = fragment.viewModel
            // flowWithLifecycle defaults to STARTED, so upstream collection is cancelled when the
            // view stops and restarts when it starts again; viewLifecycleOwner requires an
            // existing view.
            viewModel.events.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
            .onCompletion { }
        .collect { value ->
            // Each event is handled on the main thread, where the navigator pops the back stack.
            withContext(Dispatchers.Main) { PermittedAppsNavigator(value as PopBackStackEvent, fragment).invoke(this) }
        }
    }
}
