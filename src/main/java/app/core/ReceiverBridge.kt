package app.core

import androidx.lifecycle.viewModelScope
import app.viewmodel.ScheduleToggleJob
import app.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bound call on a [SessionViewModel] that launches a job with the given flag.
 */
class ReceiverBridge(private val receiver: SessionViewModel) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        receiver.viewModelScope.launch(Dispatchers.IO, block = { ScheduleToggleJob(receiver, active).run() })
    }
}
