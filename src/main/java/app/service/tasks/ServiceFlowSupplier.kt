/*
 * Builds one of the service's observable streams, chosen by kind, and returns it as Any, so
 * callers must cast it to the Flow, StateFlow or SharedFlow type that kind produces. Kinds 0, 5
 * and 13 become StateFlows and kind 4 becomes a SharedFlow in the service's lifecycleScope, so
 * each invoke call creates a new shared flow in that scope. Kind 14 connects the current-app
 * stream to AppInfoLoader, AppInfoSaver and getApplicationName through TransformingFlow.
 */
package app.service.tasks

import app.data5.AppLabelResolver
import app.datastore.flow.FlowMapper2
import app.device.IndexedSuspendLambda
import app.device.PhoneStateObserver
import app.device.ScreenStateObserver
import app.flow.ThrottleFlow
import app.lock.model.AlertScope
import app.ui.compose2.TransformingFlow
import app.ui.DelegatingFunction
import app.viewmodel.IndexedFlowLambda
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import java.time.ZonedDateTime
import app.util.AppHelpers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class ServiceFlowSupplier(private val service: QTService, private val kind: Int) : () -> Any {

    override fun invoke(): Any = with(service) {
        return when (kind) {
            0 -> {
                // When a newer status arrives, mapLatest cancels any DayBoundsMapper call that has
                // not finished.
                val flow = getCurrentDate.observeStatus().mapLatest(DayBoundsMapper(2, null))
                val scope = lifecycleScope
                val share = L7.u0_2.a()
                // Today's start and end millis are computed once, at call time, and readers see
                // them as the initial value until the mapped flow first emits.
                val now = ZonedDateTime.now()
                val start = AppHelpers.startOfDayMillis(now)
                val end = AppHelpers.endOfDayMillis(now)

                flow.stateIn(
                    scope, share, Pair(start, end)
                )
            }

            1 -> {
                val flow = settings.observe().mapLatest(SettingsMapper(2, null))
                L7.B_2(
                    flow,
                    IndexedFlowLambda(3, null, 16),
                    0
                )
            }

            2 -> {
                // The break state passes through ClearBreakTimeAction(null, this, 1), then
                // SomeFlowLambda, and finally ClearBreakTimeAction(null, this, 2), and each
                // transformLatest restarts its block on every new upstream value.
                val flow = breakFlow.value.transformLatest(ClearBreakTimeAction(null, this, 1))
                val flowi = flow.mapLatest(SomeFlowLambda(this, null))
                val flowii = L7.B_2(
                    flowi,
                    IndexedFlowLambda(3, null, 15),
                    0
                )
                flowii.transformLatest(ClearBreakTimeAction(null, this, 2))
            }

            3 -> {
                FlowMapper2(
                    getUsageAlertByType.observeAlertForType(AlertScope.SCR_UNLOCKS),
                    5
                )
            }

            4 -> {
                // Screen-state callbacks registered on isScreenOn's monitor are produced on
                // Dispatchers.IO.
                val flow = callbackFlow(
                    ScreenStateObserver(
                        true,
                        isScreenOn.repository.monitor,
                        null
                    )
                ).flowOn(Dispatchers.IO)
                val flowi = L7.B_2(
                    flow,
                    IndexedFlowLambda(3, null, 14),
                    0
                )
                // A replay of 1 gives each new collector the latest screen state without waiting
                // for another callback.
                flowi.shareIn(
                    this.lifecycleScope,
                    L7.u0_2.a(),
                    1
                )
            }

            5 -> {
                // Phone-idle callbacks from isPhoneInIdle's monitor go through FlowMapper2 and
                // ThrottleFlow, and the second flowOn moves the stages added after the first one
                // onto Dispatchers.IO as well.
                val flow = callbackFlow(PhoneStateObserver(isPhoneInIdle.repository.monitor, null))
                val flowi = L7.B_2(
                    flow,
                    IndexedSuspendLambda(3, null, 0),
                    0
                )
                val flowii = flowi.flowOn(Dispatchers.IO)
                val flowiii = FlowMapper2(flowii, 5)
                val flowiv = ThrottleFlow(flowiii, 25)
                val flowv = flowiv.flowOn(Dispatchers.IO)
                val flowvi = L7.B_2(
                    flowv,
                    IndexedFlowLambda(3, null, 13),
                    0
                )
                // The StateFlow value stays true until the first throttled value arrives.
                flowvi.stateIn(
                    this.lifecycleScope,
                    L7.u0_2.a(),
                    true
                )
            }

            6 -> {
                // Kinds 6 to 10 each map the settings stream with a different mapper, and
                // mapLatest drops a mapping that is still running when settings change again.
                settings.observe().mapLatest(SettingsFieldMapper(2, null))
            }

            7 -> {
                settings.observe().mapLatest(SettingsValueMapper(2, null))
            }

            8 -> {
                settings.observe().mapLatest(SettingsEntryMapper(2, null))
            }

            9 -> {
                settings.observe().mapLatest(SettingsOptionMapper(2, null))
            }

            10 -> {
                settings.observe().mapLatest(SettingsPropertyMapper(2, null))
            }

            11 -> {
                // The ranks stream passes through ClearBreakTimeAction(null, this, 3).
                ranksFlow.value.transformLatest(ClearBreakTimeAction(null, this, 3))
            }

            12 -> {
                // combine emits only after all three sources have emitted once, then again
                // whenever any of them emits, and each time it passes the latest triple to
                // ComposableSingletons(4, null).
                val flow = combine(
                    getAppInfo.observe(),
                    selectedApps.value,
                    currentAppFlow(),
                    ComposableSingletons(4, null)
                ).transformLatest(ClearBreakTimeAction(null, this, 0))
                L7.B_2(
                    flow,
                    IndexedFlowLambda(3, null, 12),
                    0
                )
            }

            13 -> {
                // The value is 0L until the transformed selected-apps stream emits.
                selectedApps.value
                    .transformLatest(ClearBreakTimeAction(null, this, 4))
                    .stateIn(
                        lifecycleScope,
                        L7.u0_2.a(),
                        0L
                    )
            }

            14 -> {
                // The current-app stream goes through SomeTimedLambda with 1000L and 2000L, then
                // FlowMapper2 and ThrottleFlow(…, 15), and distinctUntilChanged stops a repeated
                // consecutive value from passing on.
                val flowi = L7.B_2(
                    ThrottleFlow(
                        FlowMapper2(
                            currentAppFlow().transformLatest(
                                SomeTimedLambda(
                                    null,
                                    1000L,
                                    this,
                                    true,
                                    2000L
                                )
                            ), 5
                        ),
                        15
                    ).distinctUntilChanged(),
                    this,
                    14
                )
                val flowbasic = FlowMapper2(flowi)
                // Both the loader and the saver hold the service's ioScope lock while they run.
                val flowcollector = AppInfoLoader(this)
                val flowcollector2 = AppInfoSaver(this)
                val kfunction = DelegatingFunction(
                    2, getApplicationName,
                    AppLabelResolver::class.java,
                    "invoke",
                    "invoke(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0, 9
                )

                TransformingFlow(
                    flowbasic, flowcollector, flowcollector2, kfunction
                )
            }

            else -> {
                // Any other kind, including negative values, gets the settings stream throttled by
                // ThrottleFlow(…, 16).
                ThrottleFlow(
                    settings.observe(), 16
                )
            }
        }
    }
}
