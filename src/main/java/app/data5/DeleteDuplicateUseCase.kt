package app.data5

import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Removes the usage reports that a restore stored twice (same app and time span). */
class DeleteDuplicateUseCase(val provider: DataSourceProvider) : BaseDataSource() {
    suspend fun deleteDuplicate() = withContext(Dispatchers.IO) {
        provider.source.qualityTimeDatabase.get().unlockCountDao().deleteDuplicates()
    }
}
