/*
 * Removes the excluded app entry keyed by emailAddress through the settings view model's app info
 * repository, running the call on the IO dispatcher.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteCallCoroutine(
    private val service: app.viewmodel.SettingsViewModel3,
    private val emailAddress: String
) {
    suspend operator fun invoke() {
        val repository = service.appInfoRepository
        withContext(Dispatchers.IO) {
            repository.removeExcludedApp(emailAddress)
        }
    }
}
