/*
 * Sums unlock counts from the screen_unlock_count table over a date range through Room, both as a
 * Flow that re-queries when that table changes and as a one-shot suspend call.
 */
package app.data5;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase;

import app.dao.UsageRepository;
import app.database.adapters.ActivityDao;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.source.DataSourceProvider;

public final class ScreenUnlockDao extends BaseDataSource {
    public final DataSourceProvider owner;
    public ScreenUnlockDao(final DataSourceProvider owner) {
        this.owner = owner;
    }

    public Flow<Long> getUnlockCountBetween(final long start, final long end) {
        final ActivityDao dao = (ActivityDao) ((QualityTimeDatabase) ((dagger.Lazy) ((UsageRepository) owner.repository).getQualityTimeDatabase()).get()).activityDao();
        // Two bind slots; IFNULL turns the SUM of no rows into 0, and BETWEEN includes both ends,
        // so start 5 and end 5 counts only date 5, while start 6 with end 5 gives 0.
        final RoomSQLiteQuery query = ServiceCalls.acquire(2,
                "\n            SELECT \n                IFNULL(SUM(unlock_count), 0)\n            FROM screen_unlock_count\n            WHERE date\n            BETWEEN ? AND ?\n        ");
        query.bindLong(1, start);
        query.bindLong(2, end);
        final String[] tables = {"screen_unlock_count"};
        final java.util.concurrent.Callable<Long> wrapper = ServiceCalls.countQuery(dao.getDatabase(), query);
        // Room re-runs the callable when screen_unlock_count changes; false means no wrapping
        // transaction, and flowOn puts that work on IO.
        return FlowKt.flowOn(CoroutinesRoom.createFlow(dao.getDatabase(), false, tables, wrapper), Dispatchers.getIO());
    }

    /** The unlocks counted in [from, to] (the usage summary). */
    public Object getUnlockCount(final long from, final long to, final Continuation continuation) {
        return ServiceCalls.firstCount(getUnlockCountBetween(from, to), continuation);
    }
}
