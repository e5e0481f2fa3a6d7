package app.data5

import app.dao.ReplaceRecordJob
import app.data.entity.MissionEntity
import app.model.Mission2
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SellaRelWriter(val owner: DataSourceProvider) : BaseDataSource() {
    suspend fun insertSellaRel(countdown: Mission2): Any? {
        // Argument order must match MissionEntity's constructor: id, type, startTime, endTime,
        // package, value. Swapping two fields of the same type still compiles.
        val entity = MissionEntity(countdown.id, countdown.type, countdown.startTime,
            countdown.endTime, countdown.packageName, countdown.value)
        val repository = owner.source
        return withContext(Dispatchers.IO) { ReplaceRecordJob(repository, entity)() }
    }
}
