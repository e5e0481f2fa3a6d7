package app.core

import androidx.lifecycle.flowWithLifecycle
import app.ui.compose2.StartupFlowHandler
import com.fenvarex.appdetox.qualitytime.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn

internal class MainActivityStartupJob(
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val mapped = DerivedState(viewModel.stateFlow)
        val period = m0.i.n(1000L, D7.c_2.MILLISECONDS)
        val limited = L7.l_2(L7.s_2(period, mapped, null), 4)
        val flow = L7.B_2(limited, StartupFlowHandler(activity, null), 0)
            .flowWithLifecycle(activity.lifecycle)
            .flowOn(I7.S_2.b)
        flow.collect(ActivityStateCollector(activity, 1))
    }
}
