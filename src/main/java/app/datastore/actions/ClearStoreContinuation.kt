/*
 * Runs ActivityInjectionModule as an atomic DataStore update on the store from
 * rankCriteriaDatabase, and returns the newly written settings after toSettingsModel.
 */
package app.datastore.actions

import androidx.datastore.core.DataStore
import app.dao.UsageRepository

class ClearStoreContinuation(private val owner: UsageRepository) {
    suspend operator fun invoke() : Settings2? {
        val dataStore: DataStore<Settings2> = owner.rankCriteriaDatabase.get()
        return dataStore.updateData(ActivityInjectionModule()).toSettingsModel()
    }
}
