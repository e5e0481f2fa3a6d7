package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.dao.RankLoader;
import app.dao.UsageRepository;
import app.data.entity.QTUnlocksCountEntity;
import app.model.UnlocksCountRecord;
import app.source.DataSourceProvider;

public final class PreferenceDao extends BaseDataSource {
    public final DataSourceProvider owner;
    public PreferenceDao(final DataSourceProvider owner) {
        this.owner = owner;
    }

    public final Object savePreference(UnlocksCountRecord pref, Continuation continuation) {
        // Fields go in as id, date, enabled, shown; this order must match QTUnlocksCountEntity's
        // constructor.
        final QTUnlocksCountEntity entity = new QTUnlocksCountEntity(pref.id, pref.date, pref.enabled, pref.shown);
        final UsageRepository repository = (UsageRepository) owner.source;
        // The entity is written through RankLoader via I7.I_2.L.
        return BuildersKt.withContext(Dispatchers.getIO(), new RankLoader(repository, entity, null), continuation);
    }
}
