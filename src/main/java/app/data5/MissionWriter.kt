/*
 * Saves and deletes usage alerts; both copy a UsageAlert field by field into a QTUsageAlertEntity
 * and run the database work on the IO dispatcher. Saving goes through DailyUsageLoader, while
 * deletion calls the alert DAO's delete directly.
 */
package app.data5

import app.dao.DailyUsageLoader
import app.dao.UsageRepository
import app.data.entity.QTUsageAlertEntity
import app.model.UsageAlert
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public final class MissionWriter(public val holder: DataSourceProvider) : BaseDataSource() {

    public suspend fun writeMission(mission: UsageAlert): Any? {
        // Arguments follow the entity constructor's order, the same order deleteMission uses.
        val entity = QTUsageAlertEntity(
            mission.id,
            mission.type,
            mission.value,
            mission.packageName,
            mission.enabled,
            mission.modifiedAt
        )
        val repository = holder.source as UsageRepository
        return withContext(Dispatchers.IO) { DailyUsageLoader(repository, entity).load() }
    }

    public suspend fun deleteMission(mission: UsageAlert): Any? {
        val entity = QTUsageAlertEntity(mission.id, mission.type, mission.value, mission.packageName, mission.enabled, mission.modifiedAt)
        val repository = holder.source as UsageRepository
        return withContext(Dispatchers.IO) { repository.qualityTimeDatabase.get().alertDao().delete(entity) }
    }
}
