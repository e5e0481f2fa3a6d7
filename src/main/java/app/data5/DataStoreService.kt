package app.data5

import app.dao.UsageRepository
import app.datastore.actions.toSettingsModel
import app.model.Settings2
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class DataStoreService(val owner: TaggedHolder) : ServiceBase() {
    /** The stored settings as the app's model, read on the IO dispatcher. */
    fun getDataStoreFlow(): Flow<Settings2> {
        // owner.payload must be a UsageRepository, or the cast throws.
        val data = (owner.payload as UsageRepository).rankCriteriaDatabase.get().data
        return data.map { it.toSettingsModel() }.flowOn(Dispatchers.IO)
    }
}
