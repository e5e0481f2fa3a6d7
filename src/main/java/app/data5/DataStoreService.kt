package app.data5

import app.dao.UsageRepository
import app.datastore.actions.toSettingsModel
import app.model.Settings2
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DataStoreService(val owner: TaggedHolder) : ServiceBase() {
    /** The stored settings as the app's model, read on the IO dispatcher. */
    fun getDataStoreFlow(): Flow<Settings2> {
        // owner.payload must be a UsageRepository, or the cast throws.
        val data = (owner.payload as UsageRepository).rankCriteriaDatabase.get().data
        return data.map { it.toSettingsModel() }.flowOn(Dispatchers.IO)
    }

    /** getDataStoreFlow's name at the missions home. */
    fun observeSettings(): Flow<Settings2> = getDataStoreFlow()

    suspend fun setTrackingAllowed(value: Boolean) = withContext(Dispatchers.IO) {
        (owner.payload as UsageRepository).rankCriteriaDatabase.get().updateData { it.toBuilder().apply { setEnabled(value) }.build() }
    }

    /** Whether the permission pages are still to be shown to a first-time user (Settings.isFirstOpen). */
    suspend fun getNewUser(): Boolean? = getDataStoreFlow().first().isFirstOpen

    suspend fun setNewUser(value: Boolean) = withContext(Dispatchers.IO) {
        (owner.payload as UsageRepository).rankCriteriaDatabase.get().updateData { it.toBuilder().apply { setAlarmEnabled(value) }.build() }
    }

    /** Puts every setting back to its default (the sign-out). */
    suspend fun clear() = SettingsService(owner).loadSettings()
}
