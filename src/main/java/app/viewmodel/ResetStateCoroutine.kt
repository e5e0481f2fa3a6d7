/*
 * Reloads the app list from the weekly usage owner's repository on the IO dispatcher and suspends
 * until loading finishes; a repository that is not a UsageRepository throws ClassCastException.
 */
package app.viewmodel

import app.dao.AppListLoader
import app.dao.UsageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetStateCoroutine(
    private val parent: DashboardViewModel
) {
    suspend fun run() {
        val schedule = parent.weeklyUsage
        val usageRepository = (schedule.owner.repository as UsageRepository)
        withContext(Dispatchers.IO) {
            AppListLoader(usageRepository).load()
        }
    }
}
