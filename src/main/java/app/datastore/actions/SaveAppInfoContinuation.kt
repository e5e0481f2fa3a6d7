/*
 * Persists one app info entity. AppInfoJsonContinuation serializes it inside a DataStore update,
 * so the JSON write is atomic, and the stored result is returned through toSettingsModel.
 */
package app.datastore.actions

import androidx.datastore.core.DataStore
import app.dao.UsageRepository
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity

class SaveAppInfoContinuation(private val owner: UsageRepository,private val entity: AppInfoEntity) {
    suspend operator fun invoke() : Settings2? {
        val dataStore: DataStore<Settings2> = owner.rankCriteriaDatabase.get()
        return dataStore.updateData(AppInfoJsonContinuation(owner,entity)).toSettingsModel()
    }
}
