package app.data5

import app.data.entity.QTUnlocksCountEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores one screen_unlock_count row (UnlockSyncJob: today's counter flagged for a reminder). */
suspend fun GoalDao.writeUnlockCounters(counter: QTUnlocksCountEntity) =
    withContext(Dispatchers.IO) { owner.source.qualityTimeDatabase.get().activityDao().upsert(counter) }
