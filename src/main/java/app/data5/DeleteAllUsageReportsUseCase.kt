package app.data5

import app.dao.deleteAll
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Empties app_usage_report_v3 (before a full restore from the server). */
class DeleteAllUsageReportsUseCase(val provider: DataSourceProvider) : BaseDataSource() {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { provider.source.deleteAll() }
}
