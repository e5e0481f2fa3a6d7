package app.core

import androidx.lifecycle.flowWithLifecycle
import app.ui.compose2.StartupFlowHandler
import com.fenvarex.appdetox.qualitytime.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * MainActivity's session observer: while the activity is started, each settled change of the signed-in
 * user (after a second without change) is recorded for crash reports (StartupFlowHandler) and, for a
 * signed-in user with usage access, starts the tracking service (ActivityStateCollector).
 */
@OptIn(kotlinx.coroutines.FlowPreview::class)
internal class MainActivityStartupJob(
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val mapped = DerivedState(viewModel.stateFlow)
        val period = 1000L.toDuration(DurationUnit.MILLISECONDS)
        val limited = mapped.debounce(period)
        val flow = limited.onEach(StartupFlowHandler(activity, null))
            .flowWithLifecycle(activity.lifecycle)
            .flowOn(Dispatchers.IO)
        flow.collect(ActivityStateCollector(activity, 1))
    }
}
