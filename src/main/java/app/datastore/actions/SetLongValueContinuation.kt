/*
 * Applies LongValueTransform with the given timestamp as an atomic DataStore update and returns
 * the result mapped by toSettingsModel. A throwing transform leaves the store unchanged.
 */
package app.datastore.actions

import app.model.Settings2

import androidx.datastore.core.DataStore
import app.dao.UsageRepository

class SetLongValueContinuation(private val owner: UsageRepository, private val timestamp: Long) {
    suspend operator fun invoke(): Settings2? {
        val dataStore: DataStore<Settings> = owner.rankCriteriaDatabase.get()
        return dataStore.updateData( LongValueTransform(timestamp)).toSettingsModel()
    }
}
