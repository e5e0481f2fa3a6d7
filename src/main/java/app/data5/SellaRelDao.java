/*
 * Reads and writes rows of the lock_profiles_v2 table as SellaRel models. The two getters build
 * Room flows that re-query when that table changes, run the query on the IO dispatcher and pass
 * rows through ServiceCalls.toSellaRel; the save and delete methods convert a SellaRel with
 * AppHelpers.copyConfig and hand the entity to ServiceCalls through the UsageRepository held in
 * the provider's repository field.
 */
package app.data5;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.coroutines.AppHelpers;
import app.dao.UpdateRecordJob;
import app.dao.UsageRepository;
import app.data.entity.LockProfilesV2Entity;
import app.database.adapters.IconDao;
import app.database.adapters.ProfileQueryTask2;
import app.model.SellaRel;
import app.source.DataSourceProvider;

public final class SellaRelDao extends BaseDataSource {
    public final DataSourceProvider owner;

    public SellaRelDao(final DataSourceProvider owner) {
        super();
        this.owner = owner;
    }

    public Flow<SellaRel> getSellaRelById(final long packageName) {
        // Needs owner.repository to be a UsageRepository whose getQualityTimeDatabase() yields a
        // dagger.Lazy of QualityTimeDatabase; any other non-null type throws ClassCastException.
        final IconDao dao = (IconDao) ((QualityTimeDatabase) ((dagger.Lazy) ((UsageRepository) owner.repository).getQualityTimeDatabase()).get()).iconDao();
        final RoomSQLiteQuery query = ServiceCalls.acquire(1,
                "\n            SELECT *\n            FROM lock_profiles_v2\n            WHERE _id = ?\n            LIMIT 1\n        ");
        // The long goes into the single _id slot, so the flow tracks at most one row, e.g. 7
        // matches only _id = 7.
        query.bindLong(1, packageName);
        final String[] tables = {"lock_profiles_v2"};
        final ProfileQueryTask2 task = new ProfileQueryTask2(dao, query, 1);
        final Flow roomFlow = CoroutinesRoom.createFlow(dao.getDatabase(), false, tables, task);
        final CoroutineDispatcher io = Dispatchers.getIO();
        final Flow flow = FlowKt.flowOn(roomFlow, io);
        // The toSellaRel stage is wrapped in a second flowOn so it too runs on IO.
        return FlowKt.flowOn(ServiceCalls.toSellaRel(flow, false), io);
    }

    /**
     * Converts with AppHelpers.toEntity, then writes through UpdateRecordJob in withContext(Dispatchers.IO).
     */
    public Object saveSellaRel(final SellaRel list, final Continuation continuation) {
        final LockProfilesV2Entity entity = AppHelpers.copyConfig(list);
        final UsageRepository repository = (UsageRepository) owner.repository;
        return ServiceCalls.updateProfile(repository, entity, continuation);
    }

    public Flow<SellaRel> getDefaultSellaRel() {
        final IconDao dao = (IconDao) ((QualityTimeDatabase) ((dagger.Lazy) ((UsageRepository) owner.repository).getQualityTimeDatabase()).get()).iconDao();
        // No bind arguments; LIMIT 1 with no ORDER BY means that if several rows have isDefault =
        // 1, which one is returned is left to SQLite.
        final RoomSQLiteQuery query = ServiceCalls.acquire(0,
                "\n            SELECT *\n            FROM lock_profiles_v2\n            WHERE isDefault = 1\n            LIMIT 1\n        ");
        final String[] tables = {"lock_profiles_v2"};
        final ProfileQueryTask2 task = new ProfileQueryTask2(dao, query, 0);
        final Flow roomFlow = CoroutinesRoom.createFlow(dao.getDatabase(), false, tables, task);
        final CoroutineDispatcher io = Dispatchers.getIO();
        final Flow flow = FlowKt.flowOn(roomFlow, io);
        return FlowKt.flowOn(ServiceCalls.toSellaRel(flow, false), io);
    }

    /** Deletes the profile (its breaks go with it: ON DELETE CASCADE). */
    public Object deleteSellaRel(final SellaRel profile, final Continuation continuation) {
        // Same conversion as saveSellaRel, but the entity goes to ServiceCalls.deleteProfile.
        return ServiceCalls.deleteProfile((UsageRepository) owner.repository, AppHelpers.copyConfig(profile), continuation);
    }
}
