/*
 * Clears usage stats through the DAO reached via the view model's settings repository, with the
 * call running on the IO dispatcher.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Clears the stored usage stats. */
internal class RefreshJob(private val viewModel: SessionViewModel) {
    suspend fun run() {
        val dao = viewModel.settingsRepo.usageRepository.dao
        withContext(Dispatchers.IO) { dao.clearUsageStats() }
    }
}
