/*
 * Turns a DashboardViewModel into a (MutedNotification) -> Unit callback. Each call wraps the
 * notification in a one-element array and launches sendNotifications on Dispatchers.IO in
 * viewModelScope with a CoroutineErrorHandler, returning before the send finishes.
 */
package app.sellarel.ui

import app.model.MutedNotification
import app.viewmodel.DashboardViewModel
import app.core.CoroutineErrorHandler
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelActionRef(private val viewModel: DashboardViewModel) : (MutedNotification) -> Unit {
    override fun invoke(p0: MutedNotification) {
        val notifications = arrayOf(p0)
        viewModel.viewModelScope.launch(
            context = Dispatchers.IO + CoroutineErrorHandler(),
        ) {
            viewModel.sendNotifications(notifications)
        }
    }
}
