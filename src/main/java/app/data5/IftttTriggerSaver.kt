/*
 * Copies each DatabaseRecord into an IftttTriggerEntity and inserts them all in one
 * InsertIftttTriggersJob on the IO dispatcher, through the provider's source used as a
 * UsageRepository.
 */
package app.data5

import app.dao.InsertIftttTriggersJob
import app.dao.UsageRepository
import app.model.DatabaseRecord
import app.source.DataSourceProvider
import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IftttTriggerSaver(val provider: DataSourceProvider) : BaseDataSource() {

    suspend fun saveIftttTriggers(iftttData: Array<out DatabaseRecord>): Any? = iftttData.copyOf().let { oldIftttData ->
        val entities = oldIftttData.map { data -> IftttTriggerEntity(data.id, data.uid, data.type, data.optPkg, data.value, data.enable) }.toTypedArray()
        // The cast throws ClassCastException if the provider's source is not a UsageRepository.
        val repository = provider.source as UsageRepository
        withContext(Dispatchers.IO) { InsertIftttTriggersJob(repository, *entities)() }
    }
}
