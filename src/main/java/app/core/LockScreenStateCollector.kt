package app.core

import androidx.lifecycle.flowWithLifecycle
import app.dashboard.SwitchSuspendLambda
import app.flow.RetryFlow
import com.fenvarex.appdetox.qualitytime.LockScreenActivity

// Collects the view model's flow while the lock screen is at least started.
suspend fun LockScreenStateCollector(activity: LockScreenActivity) {
    val flow = activity.viewModel.flow
    val lifecycle = activity.lifecycle
    val states = flow.flowWithLifecycle(lifecycle)
    // Both flowWithLifecycle calls default to STARTED; collect suspends until the flow completes
    // or the coroutine is cancelled.
    RetryFlow(states, SwitchSuspendLambda(3, null, 5), 0)
        .flowWithLifecycle(lifecycle)
        .collect(NoOpCollector)
}
