/*
 * Runs TimeTransform with the timestamp inside DataStore.updateData, so readers see either the old
 * settings or the fully updated ones. The new value is returned via toSettingsModel.
 */
package app.datastore.actions

import app.model.Settings2

import androidx.datastore.core.DataStore
import app.dao.UsageRepository

class SetTimeContinuation(private val owner: UsageRepository, private val timestamp: Long) {
    suspend operator fun invoke() : Settings2? {
        val dataStore: DataStore<Settings> = owner.rankCriteriaDatabase.get()
        return dataStore.updateData(TimeTransform(timestamp)).toSettingsModel()
    }
}
