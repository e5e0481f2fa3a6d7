/*
 * Collects the service's current app-usage flow, wrapped with a CompletionAction, only while the
 * service lifecycle is started, and hands each value to a ForegroundAppCollector tied to the given
 * scope.
 */
package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import common.CompletionAction
import kotlinx.coroutines.CoroutineScope

class AppUsageCollector(
    val service: QTService,
) {
    suspend fun invoke(scope: CoroutineScope) {
        L7.B_2(service.appUsageFlow.value, CompletionAction(3, null, 23), 0)
            .flowWithLifecycle(service.lifecycle)
            .collect(ForegroundAppCollector(service, scope, 1))
    }
}
