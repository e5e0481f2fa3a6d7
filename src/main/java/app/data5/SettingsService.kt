package app.data5

import app.dao.UsageRepository
import app.datastore.actions.ClearSettingsUpdate
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsService(val owner: TaggedHolder) : ServiceBase() {
    /**
     * Runs ClearSettingsUpdate against the repository.
     */
    suspend fun loadSettings() = withContext(Dispatchers.IO) {
        val repository = owner.payload as UsageRepository
        ClearSettingsUpdate(repository)()
    }
}
