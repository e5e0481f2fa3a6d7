package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase;

import app.boot.FlowMapper;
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

    /**
     * Emits the lock_profiles_v2 row whose _id equals packageName, and emits again when that table
     * changes.
     */
    public Flow getSellaRelById(final long packageName) {
        final IconDao dao = (IconDao) ((QualityTimeDatabase) ((dagger.Lazy) ((UsageRepository) owner.source).qualityTimeDatabase).get()).iconDao();
        // One bind slot for the single ?; LIMIT 1 keeps at most one row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(1,
                "\n            SELECT *\n            FROM lock_profiles_v2\n            WHERE _id = ?\n            LIMIT 1\n        ");
        query.z(1, packageName);
        // Room re-runs the query only after writes to tables listed here.
        final String[] tables = {"lock_profiles_v2"};
        final ProfileQueryTask2 task = new ProfileQueryTask2(dao, query, 1);
        // false: the read is not wrapped in a transaction.
        final L7.l_2 roomFlow = CoroutinesRoom.Companion.a(dao.db, false, tables, task);
        final CoroutineDispatcher io = Dispatchers.getIO();
        final Flow flow = FlowKt.flowOn(roomFlow, io);
        return FlowKt.flowOn(new FlowMapper(flow, 7), io);
    }

    /**
     * Converts with AppHelpers.toEntity, then writes through UpdateRecordJob via I7.I_2.L.
     */
    public Object saveSellaRel(final SellaRel list, final Continuation continuation) {
        final LockProfilesV2Entity entity = AppHelpers.toEntity(list);
        final UsageRepository repository = (UsageRepository) owner.source;
        return BuildersKt.withContext(Dispatchers.getIO(), new UpdateRecordJob(repository, entity, null), continuation);
    }

    /**
     * Emits a row with isDefault = 1; with several such rows and no ORDER BY, which one returns is
     * not fixed.
     */
    public Flow getDefaultSellaRel() {
        final IconDao dao = (IconDao) ((QualityTimeDatabase) ((dagger.Lazy) ((UsageRepository) owner.source).qualityTimeDatabase).get()).iconDao();
        // No ? in this SQL, so zero bind slots.
        final RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(0,
                "\n            SELECT *\n            FROM lock_profiles_v2\n            WHERE isDefault = 1\n            LIMIT 1\n        ");
        final String[] tables = {"lock_profiles_v2"};
        final ProfileQueryTask2 task = new ProfileQueryTask2(dao, query, 0);
        final L7.l_2 roomFlow = CoroutinesRoom.Companion.a(dao.db, false, tables, task);
        final CoroutineDispatcher io = Dispatchers.getIO();
        final Flow flow = FlowKt.flowOn(roomFlow, io);
        return FlowKt.flowOn(new FlowMapper(flow, 6), io);
    }
}
