/*
 * Saves a profile through SellaRelDao, starts a break on it through AlarmRepository, reads the
 * break back through several queries, then deletes it. All of this runs over one Room file built
 * for each test instance and closed after each test. DataSourceProvider combines the repository
 * with a Moshi instance, and its settings Lazy throws if resolved. The order matters: the profile
 * must be saved first so its generated id exists before the lock refers to it.
 */
package app.data5

import android.app.Application
import androidx.room.Room
import app.dao.UsageRepository
import app.lock.model.IconType
import app.lock.model.LockType
import app.model.ImmediateLock
import app.model.Lock
import app.model.SellaRel
import app.source.DataSourceProvider
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Take a break: a break started on a profile is stored with it, read back with its profile, and ended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BreakStorageTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The file name is separate from the database-migration tests' file.
     */
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-breaks.db").build()
    private val source = DataSourceProvider(
        UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") }),
        DoubleCheck.lazy { Moshi.Builder().build() })

    @After
    fun close() = db.close()

    @Test
    fun aBreakIsStoredWithItsProfileAndEndedEarly() = runBlocking {
        SellaRelDao(source).saveSellaRel(SellaRel(null, "Focus", setOf("com.example.mail"), true, 30_000L, false, false, false,
            false, null, null, false, IconType.Work, true))
        // With only one profile saved, the default is that profile. Its id was generated on
        // insert, because it was saved with a null id.
        val profile = SellaRelDao(source).getDefaultSellaRel().first()
        val breaks = AlarmRepository(source, 5)

        // A null id lets the insert assign one, and the id is returned. 1 800 000 ms is 30
        // minutes.
        val lockId = breaks.insert(ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, profile.id, -1L), 1_800_000L))

        val started = breaks.getLockWithProfileByLockId(lockId).first()!!
        // The break is read back joined with its profile.
        assertEquals("Focus", started.lockProfilesV2!!.name)
        assertEquals(1_800_000L, (started.typedLock as ImmediateLock).value)
        // Read by profile instead, the same 30-minute value appears as the profile's immediate
        // lock.
        assertEquals(1_800_000L, breaks.observeSellaRelWithLocks(profile.id!!).first()!!.immediateLock!!.value)

        // The manual-exit timestamp is written to the stored lock and read back unchanged.
        breaks.setLastManualExit(lockId, 123L)
        assertEquals(123L, breaks.observeLock(lockId).first()!!.typedLock.lock.lastManualExitTimestamp)

        // After deleting the break's lock, the table holds no locks at all.
        breaks.deleteLock(started.typedLock)
        assertTrue(breaks.observeLocks().first().isEmpty())
    }
}
