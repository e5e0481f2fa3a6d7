package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Persists the given enabled flag. */
internal class ScheduleToggleJob(private val viewModel: SessionViewModel, private val enabled: Boolean) {
    suspend fun run() {
        val dao = viewModel.prefs.usageRepository.dao
        // The DAO write runs on the IO dispatcher, so the calling thread is not blocked.
        withContext(Dispatchers.IO) { dao.setEnabled(enabled) }
    }
}
