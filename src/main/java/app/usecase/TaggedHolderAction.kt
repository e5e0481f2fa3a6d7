package app.usecase

import app.dao.UsageRepository
import app.datastore.actions.toSettingsModel
import app.model.Settings2
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The settings use case of the receivers: the settings, and the lock-screen mode's details. */
class TaggedHolderAction(val owner: TaggedHolder) {
    /** The stored settings as the app's model (getSettings()). */
    operator fun invoke(): Flow<Settings2> =
        (owner.payload as UsageRepository).rankCriteriaDatabase.get().data.map { it.toSettingsModel() }.flowOn(Dispatchers.IO)

    /** The lock-screen type while lock-screen mode is on, null while it is off. */
    fun observeLockScreenDetails(): Flow<Any?> = invoke().map { if (it.isLockScreenMode) it.lockScreenType else null }
}
