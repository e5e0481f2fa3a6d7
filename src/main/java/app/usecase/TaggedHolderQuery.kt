package app.usecase

import app.dao.UsageRepository
import app.datastore.actions.toSettingsModel
import app.model.Settings2
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Reads the settings (settings.pb) that the DI's settings holder carries. */
class TaggedHolderQuery(val owner: TaggedHolder) {
    /** The stored settings as the app's model; emits again on each change. */
    fun observeSettings(): Flow<Settings2> =
        (owner.payload as UsageRepository).rankCriteriaDatabase.get().data.map { it.toSettingsModel() }.flowOn(Dispatchers.IO)
}
