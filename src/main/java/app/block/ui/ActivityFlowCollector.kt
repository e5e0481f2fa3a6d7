/*
 * Turns the Compose state read by state into a flow through snapshotFlow and moves upstream work
 * with flowOn. The activity is finished whenever TakeABreakNavigator of kind 1 receives true.
 */
package app.block.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshotFlow
import app.device.IndexedSuspendLambda
import app.settings.ui.SettingsActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn

class ActivityFlowCollector(
    private val state: () -> Any,
    private val activity: ComponentActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every value that reaches the collector must be a Boolean, or the collector's cast
        // throws.
        L7.B_2(snapshotFlow(SettingsActionLambda(state, 19)), IndexedSuspendLambda(3, null, 7), 0).flowOn(
            I7.S_2.b
        ).collect(
            TakeABreakNavigator(activity, 1)
        )
    }
}
