/*
 * Collects the service's alarm flow through AlarmTransform, where each new alarm cancels the
 * transform still running for the previous one. Upstream errors are handled by a CompletionAction,
 * and results go to a QTServiceTask.
 */
package app.service.tasks

import alarm.AlarmTransform
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import common.CompletionAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest

class ScheduleCollector(
    val service: QTService,
) {
    suspend fun invoke() {
        service.alarmFlow.value.transformLatest(AlarmTransform(3, null))
            .catch(CompletionAction(3, null, 17))
            .collect(QTServiceTask(service, 0))
    }
}
