/*
 * Replaces the stored settings with the result of CacheDrawContent in one DataStore update, and
 * returns the persisted value converted by toSettingsModel.
 */
package app.datastore.actions

import androidx.datastore.core.DataStore
import app.dao.UsageRepository

class ClearAllContinuation(private val owner: UsageRepository) {
    suspend operator fun invoke() : Settings2 {
        val dataStore: DataStore<Settings2> = owner.rankCriteriaDatabase.get()
        return   dataStore.updateData(CacheDrawContent()).toSettingsModel()
    }
}
