package app.core

import I7.S_2
import L7.B_2
import L7.r0_2
import androidx.lifecycle.flowWithLifecycle
import app.dashboard.SwitchSuspendLambda
import app.datastore.flow.FlowMapper
import com.fenvarex.appdetox.qualitytime.MainActivity

// Collects the view model's flow only while the activity lifecycle allows it.
suspend fun MainActivity.`collectFlow`() {
    r0_2.u(
        B_2(getViewModel().dataFlow.flowWithLifecycle(lifecycle), SwitchSuspendLambda(3, null, 7), 0),
        S_2.b
    ).c(FlowMapper(FlowHandlers.mainActivityHandler, 6))
}
