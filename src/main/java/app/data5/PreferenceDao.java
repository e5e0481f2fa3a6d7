/*
 * Turns an UnlocksCountRecord into a QTUnlocksCountEntity and hands it to
 * ServiceCalls.writeUnlockCount through the UsageRepository in the provider's repository field.
 */
package app.data5;

import app.dao.RankLoader;
import app.dao.UsageRepository;
import app.data.entity.QTUnlocksCountEntity;
import app.model.UnlocksCountRecord;
import app.source.DataSourceProvider;
import kotlin.coroutines.Continuation;

public final class PreferenceDao extends BaseDataSource {
    public final DataSourceProvider owner;
    public PreferenceDao(final DataSourceProvider owner) {
        this.owner = owner;
    }

    public final Object savePreference(UnlocksCountRecord pref, Continuation continuation) {
        // Fields are copied by position as date, unlocks count, sent, needRemind; a null pref
        // throws NullPointerException here before anything is written.
        final QTUnlocksCountEntity entity = new QTUnlocksCountEntity(pref.getDate(), pref.getUnlocksCount(), pref.getSent(), pref.getNeedRemind());
        final UsageRepository repository = (UsageRepository) owner.repository;
        // The entity is written through RankLoader in withContext(Dispatchers.IO).
        return ServiceCalls.writeUnlockCount(repository, entity, continuation);
    }
}
