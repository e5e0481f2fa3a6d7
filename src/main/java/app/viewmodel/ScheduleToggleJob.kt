package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Persists whether the app update is ignored. */
internal class ScheduleToggleJob(private val viewModel: SessionViewModel, private val enabled: Boolean) {
    suspend fun run() {
        // The settings write runs on the IO dispatcher, so the calling thread is not blocked.
        withContext(Dispatchers.IO) { viewModel.prefs.setIsUpdateIgnored(enabled) }
    }
}
