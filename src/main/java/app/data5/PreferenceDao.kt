package app.data5

import app.dao.RankLoader
import app.data.entity.QTUnlocksCountEntity
import app.model.UnlocksCountRecord
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreferenceDao(val owner: DataSourceProvider) : BaseDataSource() {
    suspend fun savePreference(pref: UnlocksCountRecord): Any? {
        // Fields go in as date, count, sent, remind; this order must match QTUnlocksCountEntity's
        // constructor.
        val entity = QTUnlocksCountEntity(pref.date, pref.unlocksCount, pref.sent, pref.needRemind)
        val repository = owner.source
        // The entity is written through RankLoader on the IO dispatcher.
        return withContext(Dispatchers.IO) { RankLoader(repository, entity).load() }
    }
}
