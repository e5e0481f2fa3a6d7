package app.block.ui

import androidx.lifecycle.flowWithLifecycle
import app.ui.compose.NotificationHandler
import app.viewmodel.EventChannelViewModel
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.PermittedAppsFragment
import app.device.IndexedSuspendLambda
import kotlinx.coroutines.CoroutineScope

class PermittedAppsStateCollector(private val fragment: PermittedAppsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: EventChannelViewModel = fragment.viewModel.value
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // restarts collection each time it comes back.
        L7.B_2(
            viewModel.events.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle),
            IndexedSuspendLambda(3, null, 9),
            0
        ).collect(
            NotificationHandler(
                fragment,
                13
            )
        )
    }
}
