package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose2.UiState
import com.fenvarex.appdetox.qualitytime.MainActivity
import java.time.ZonedDateTime

/** The main screen of MainActivity: the session view model's state handed to the sheet scaffold. */
class MainActivityContent(val target: MainActivity) {

    @Composable
    operator fun invoke() {
        val activity = target
        val status by activity.viewModel.messageFlow.collectAsStateWithLifecycle()
        val sessionViewModel = activity.viewModel
        val managedState by sessionViewModel.deviceFlow.collectAsStateWithLifecycle(false)
        val resetState by activity.viewModel.statusFlow.collectAsStateWithLifecycle(null)
        val defaults: UiState = status
        val isDeviceOwner: Boolean = managedState
        val lastReset = resetState as ZonedDateTime?
        val viewModel = activity.viewModel
        val handler1: (Boolean) -> Unit = remember(viewModel) { { viewModel.setIsUpdateIgnored(it) } }
        val panelLoadHandler = remember(activity) { PageLoadHandler(activity, 1) }
        showSheetScaffold(defaults, isDeviceOwner, lastReset, handler1, panelLoadHandler)
    }
}

/** The bottom bar's tooltip dismissal: the break-time update tooltip is not shown again. */
class PageLoadHandler(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModel.dismissBreakTimeUpdateTooltip()
    }
}
