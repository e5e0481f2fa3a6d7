package app.dao

import app.data.entity.QTUnlocksCountEntity

class RankLoader(private val repository: UsageRepository, val request: QTUnlocksCountEntity) {
    /**
     * Despite the class name, this writes the given unlock count row, inserting or updating it.
     */
    suspend fun load()=
        repository.qualityTimeDatabase
           .get()
           .activityDao()
           .upsert(request)
}
