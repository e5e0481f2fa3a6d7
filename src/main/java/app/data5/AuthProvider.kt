package app.data5

import app.source.DataSourceProvider
import com.fenvarex.appdetox.qualitytime.core.database.RankCriteriaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Clears the app's databases (logout, account deletion, a server's reset command). */
class AuthProvider(val provider: DataSourceProvider) {
    suspend fun clearData() = withContext(Dispatchers.IO) {
        // QualityTimeDatabase first, then RankCriteriaDatabase, the holder's second database.
        provider.source.qualityTimeDatabase.get().clearAllTables()
        ((provider.source.rankCriteriaDatabase as dagger.Lazy<*>).get() as RankCriteriaDatabase).clearAllTables()
    }
}
