package app.dao

import app.data.entity.QTUnlocksCountEntity

class RankLoader(private val repository: UsageRepository, val request: QTUnlocksCountEntity) {
    /**
     * Despite the class name, this reads unlocksCountDao reports filtered by the given request.
     */
    suspend fun load()=
        repository.qualityTimeDatabase
           .get()
           .unlocksCountDao()
           .getReports(request)
}
