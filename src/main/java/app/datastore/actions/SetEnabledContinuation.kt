/*
 * Passes the enabled flag to AppBarIcons and applies it as one DataStore update on the
 * rankCriteriaDatabase store. It returns the written settings through toSettingsModel.
 */
package app.datastore.actions

import app.model.Settings2

import androidx.datastore.core.DataStore
import app.dao.UsageRepository

class SetEnabledContinuation(private val owner: UsageRepository,private val enabled: Boolean) {
    suspend operator fun invoke() : Settings2?{
        val dataStore: DataStore<Settings> = owner.rankCriteriaDatabase.get()
        return dataStore.updateData( AppBarIcons(enabled)).toSettingsModel()
    }

}
