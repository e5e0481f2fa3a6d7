/*
 * Below Android 14 (API 34), builds a ClearStoreContinuation from the database DAO on the IO
 * dispatcher.
 */
package app.viewmodel

import android.os.Build
import app.dao.UsageRepository
import app.datastore.actions.ClearStoreContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ScheduleViewModel.runLegacySdkCleanup() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Throws ClassCastException if the DAO is not a UsageRepository.
        val dao = appInfoRepository.database.dao as UsageRepository
        withContext(Dispatchers.IO) { ClearStoreContinuation(dao) }
    }
}
