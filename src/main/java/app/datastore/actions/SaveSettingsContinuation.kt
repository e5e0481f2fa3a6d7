/*
 * Writes a TimestampHolder into the settings store by handing WriteSettingsContinuation to
 * DataStore.updateData, then returns the persisted settings converted with toSettingsModel.
 */
package app.datastore.actions

import androidx.datastore.core.DataStore
import app.dao.UsageRepository
import app.model.TimestampHolder

class SaveSettingsContinuation(private val owner: UsageRepository,private val settings: TimestampHolder){
    suspend operator fun invoke() : Settings2{
        val dataStore: DataStore<Settings2> = owner.rankCriteriaDatabase.get()
        return dataStore.updateData(WriteSettingsContinuation(settings)).toSettingsModel()
    }

}
