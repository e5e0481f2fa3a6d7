/*
 * Drives LockViewModel under Robolectric over a real Room database and a file-backed DataStore,
 * built with the arguments the DI gives it. Each test saves a profile, inserts breaks through
 * AlarmRepository and marks one as running in the settings store. It then builds the view model on
 * a lockId from SavedStateHandle. The view model publishes on the main looper, so settle pumps
 * that looper until a value appears. Teardown ends the view models and the scope before closing
 * the database.
 */
package app.viewmodel

import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.dao.UsageRepository
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreService
import app.data5.SellaRelDao
import app.lock.model.IconType
import app.lock.model.LockType
import app.model.ImmediateLock
import app.model.Lock
import app.model.SellaRel
import app.model.TimestampHolder
import app.scheduler.AlarmScheduler
import app.source.DataSourceProvider
import app.ui.compose2.QualityTimeNotifier
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import store.StoreHelper
import host.startFirebase
import androidx.lifecycle.ViewModel
import host.endWork

/** Take a break: leaving the block screen of the running break ends it and records the manual exit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BreakExitTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling the rest; the DataStore runs on this
     * scope and endWork receives it at teardown.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A file name used only by this class keeps its rows apart from the other tests' databases.
     */
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-break-exit.db").build()
    /**
     * The second lazy throws if anything ever asks for it, so a path that needs rank criteria
     * fails the test with that message.
     */
    private val source = DataSourceProvider(UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no rank criteria") }),
        DoubleCheck.lazy { Moshi.Builder().build() })
    private val store = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "settings-break.pb") }), scope = scope)
    /**
     * Every settings-backed repository below wraps this one holder, so the running break saved in
     * setup is what the view model reads.
     */
    private val settings = TaggedHolder(UsageRepository(DoubleCheck.lazy { Moshi.Builder().build() }, DoubleCheck.lazy { store }, 1), 3)

    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun close() {
        // The view models' work ends before the database it reads is closed.
        endWork(viewModels, scope)
        db.close()
    }

    // the view model's flows deliver on the main looper, which this test's thread runs
    private fun <T> settle(value: () -> T, done: (T) -> Boolean): T {
        // After ten seconds the loop stops and the last value is returned anyway, so the caller's
        // assertion reports it rather than the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(value()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives work on the IO dispatcher time to post its next result.
            Thread.sleep(10)
        }
        return value()
    }

    @Test
    fun leavingTheRunningBreakEndsItAndRecordsTheExit() = runBlocking {
        // the shown break is logged to analytics on the way
        startFirebase(context)
        SellaRelDao(source).saveSellaRel(SellaRel(null, "Focus", setOf("com.example.mail"), true, 30_000L, false, false, false,
            false, null, null, false, IconType.Work, true))
        // The profile was saved with a null id; reading it back yields the id the database
        // assigned.
        val profile = SellaRelDao(source).getDefaultSellaRel().first()
        val breaks = AlarmRepository(source, 5)
        val lockId = breaks.insert(ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, profile.id, -1L), 1_800_000L))
        // Recording the inserted break with a start of now makes it the running break, with all
        // 1_800_000 ms left.
        AppInfoRepository(settings, 13).save(TimestampHolder(lockId, 1_800_000L, System.currentTimeMillis(), 0L, 0L))
        // as the DI builds it (SwitchingProvider's LockViewModel case), on the block screen of that break
        val viewModel = LockViewModel(AppInfoRepository(settings, 13), DataStoreService(settings), breaks,
            SavedStateHandle(mapOf("lockId" to lockId)), AppInfoRepository(settings, 18), QualityTimeNotifier(context),
            AlarmRepository(source, 6), AlarmScheduler(context, context.getSystemService(AlarmManager::class.java)!!)).also { viewModels += it }
        // If nothing arrives before the deadline, the value stays null and !! fails the test here.
        val shown = settle({ viewModel.lockWithProfile.value }) { it != null }!!
        assertEquals("Focus", shown.lockProfilesV2!!.name)

        viewModel.onTimerFinished(true, shown)

        assertTrue(settle({ viewModel.onShowPermittedAppsChange.value }) { it })
        // The running-break slot holds -1 once the break has been left.
        assertEquals(-1L, DataStoreService(settings).getDataStoreFlow().first().lock.id)
        assertTrue(breaks.observeLock(lockId).first()!!.typedLock.lock.lastManualExitTimestamp!! > 0L)
    }

    @Test
    fun aPreviewWhoseTimeIsUpLeavesTheRunningBreak() = runBlocking {
        startFirebase(context)
        SellaRelDao(source).saveSellaRel(SellaRel(null, "Focus", setOf("com.example.mail"), true, 30_000L, false, false, false,
            false, null, null, false, IconType.Work, true))
        val profile = SellaRelDao(source).getDefaultSellaRel().first()
        val breaks = AlarmRepository(source, 5)
        val running = breaks.insert(ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, profile.id, -1L), 1_800_000L))
        val previewed = breaks.insert(ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, profile.id, -1L), 60_000L))
        // the running break began ten minutes ago, so the previewed one-minute break counts as over
        AppInfoRepository(settings, 13).save(TimestampHolder(running, 1_800_000L, System.currentTimeMillis() - 600_000L, 0L, 0L))
        // as the DI builds it, on the block screen's preview of the other break; nothing reads isPreview
        val viewModel = LockViewModel(AppInfoRepository(settings, 13), DataStoreService(settings), breaks,
            SavedStateHandle(mapOf("lockId" to previewed)), AppInfoRepository(settings, 18), QualityTimeNotifier(context),
            AlarmRepository(source, 6), AlarmScheduler(context, context.getSystemService(AlarmManager::class.java)!!)).also { viewModels += it }

        // A start 600_000 ms ago against a 60_000 ms break gives 60_000 − 600_000 = −540_000,
        // which shows as 0.
        assertEquals(0L, settle({ viewModel.lockPeriods.value }) { it == 0L })

        // A preview whose time ran out leaves the running break's id in the settings store and
        // shows no permitted apps.
        assertEquals(running, DataStoreService(settings).getDataStoreFlow().first().lock.id)
        assertEquals(false, viewModel.onShowPermittedAppsChange.value)
    }
}
