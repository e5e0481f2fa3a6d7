/*
 * Feeds usage-alert changes through a PollingTransform, which restarts for each new alert and is
 * built with 1000 ms and 2000 ms values. The wrapped and mapped result goes to a QTServiceTask
 * collector.
 */
package app.service.tasks

import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import common.CompletionAction
import flows.MappedFlow
import kotlinx.coroutines.flow.transformLatest

class DebouncedCollector(
    val service: QTService,
) {
    suspend fun invoke() {
        val flow = L7.r0_2.n(
            MappedFlow(
                L7.B_2(
                    service.getUsageAlertFlow()
                        .transformLatest(PollingTransform(null, 1000L, service, false, false, 2000L)),
                    CompletionAction(3, null, 28),
                    0,
                ),
                5,
            )
        )
        val collector = QTServiceTask(service, 3)
        flow.collect(L7.E(kotlin.jvm.internal.B_2(), collector, 1))
    }
}
