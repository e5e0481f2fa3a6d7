/*
 * Tests the scheduled-break editor, ScheduleViewModel2, and the breaks tab,
 * MutedNotificationsViewModel, both assembled by hand over one Room database and one DataStore
 * file. Each editor save sets start and end as minutes of the day, adds Monday, clicks save and
 * waits for the first ContentResult or ErrorResult. Stored breaks are read back through
 * AlarmRepository(source, 0).observeLocks(), and the shadow AlarmManager shows whether alarms were
 * set or cancelled. Every view model built is added to viewModels so that close can end its work.
 */
package app.viewmodel

import android.app.AlarmManager
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import app.data5.AppInfoRepository
import app.data5.DataStoreService
import app.data5.PreferenceSyncer
import app.data5.ScheduleDao
import app.ui.compose2.ComposeMarker
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import host.endWork
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import store.StoreHelper
import androidx.room.Room
import app.dao.UsageRepository
import app.data5.AlarmRepository
import app.data5.SellaRelDao
import app.data5.SessionDao
import app.data5.SystemStatusSource
import app.model.ScheduledLock
import app.monitor.AppUsageMonitor
import app.scheduler.AlarmScheduler
import app.source.DataSourceProvider
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.time.DayOfWeek
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Scheduled breaks: the editor stores a break across midnight and refuses one that overlaps it; the breaks tab switches one off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduledBreakSaveTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A property, so JUnit's new instance per test method builds a new database object for each
     * test.
     */
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-schedules.db").build()
    /**
     * The settings side throws "no settings" when evaluated, so any path that reaches it fails the
     * test with that message.
     */
    private val source = DataSourceProvider(
        UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") }),
        DoubleCheck.lazy { Moshi.Builder().build() })

    /**
     * With SupervisorJob, a failing child does not cancel the scope that the DataStore runs in.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Its own file name keeps this DataStore apart from the files of the other tests in this
     * package.
     */
    private val store = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "settings-tab.pb") }), scope = scope)
    private val alarms = context.getSystemService(AlarmManager::class.java)!!

    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun close() {
        // Runs before db.close(), so work still held by the view models or the scope is ended
        // while the database is open.
        endWork(viewModels, scope)
        db.close()
    }

    // as the DI builds it (SwitchingProvider's ScheduleViewModel2 case)
    private fun editor() = ScheduleViewModel2(
        AlarmRepository(source, 6), SessionDao(source), context.resources,
        AlarmScheduler(context, alarms),
        SystemStatusSource(TaggedHolder(AppUsageMonitor(0).apply { context = this@ScheduledBreakSaveTest.context }, 25), 19),
        SellaRelDao(source), AlarmRepository(source, 3), AlarmRepository(source, 0), AlarmRepository(source, 2), SavedStateHandle()
    ).also { viewModels += it }

    /**
     * Returns the editor's first terminal state, so a refusal arrives as an ErrorResult value
     * rather than as a thrown exception.
     */
    private fun ScheduleViewModel2.save(start: Long, end: Long) = runBlocking {
        onStartTimeChange(start)
        onEndTimeChange(end)
        // Monday is added directly to the view model's daysOfWeek collection, and the stored
        // triple must carry it back.
        daysOfWeek.add(DayOfWeek.MONDAY)
        onClickSave()
        // The predicate skips any other state emitted first, and withTimeout throws after 10
        // seconds if neither result arrives.
        withTimeout(10_000) { stateChannel.first { it is ContentResult<*> || it is ErrorResult } }
    }

    @Test
    fun aNightBreakIsStoredAndAnOverlappingOneRefused() = runBlocking {
        // 1320 to 360 is 22:00 to 06:00: the end is smaller than the start, so the window wraps
        // midnight.
        assertEquals(true, editor().save(1320L, 360L) is ContentResult<*>)
        val stored = AlarmRepository(source, 0).observeLocks().first().map { it as ScheduledLock }
        // The end is stored as given, 360, not moved past 1440 for the next day.
        assertEquals(listOf(Triple(1320L, 360L, listOf(DayOfWeek.MONDAY))), stored.map { Triple(it.startTime, it.endTime, it.daysOfWeek) })

        // 300 to 420 is 05:00 to 07:00, which meets the night break's 05:00 to 06:00 tail.
        val refused = editor().save(300L, 420L)
        assertEquals("This time overlaps another scheduled break.", (refused as ErrorResult).error.message)
        // The refusal left exactly the one break saved earlier.
        assertEquals(1, AlarmRepository(source, 0).observeLocks().first().size)
    }

    @Test
    fun aBreakInsideANightBreakIsRefusedOnEitherSideOfMidnight() = runBlocking {
        assertEquals(true, editor().save(1320L, 360L) is ContentResult<*>)

        // 23:00 to 23:30 and 01:00 to 02:00 both fall inside 22:00 to 06:00
        assertEquals("This time overlaps another scheduled break.", (editor().save(1380L, 1410L) as ErrorResult).error.message)
        // 60 to 120 lies after midnight, so the overlap check has to count the part of 22:00 to
        // 06:00 that falls on the next day.
        assertEquals("This time overlaps another scheduled break.", (editor().save(60L, 120L) as ErrorResult).error.message)
        assertEquals(1, AlarmRepository(source, 0).observeLocks().first().size)
    }

    @Test
    fun aBreakSwitchedOffOnTheBreaksTabIsStoredOffWithItsAlarmsCancelled() = runBlocking {
        // The result is not asserted here; single() on the next line fails unless exactly one
        // break was stored.
        editor().save(1320L, 360L)
        val stored = AlarmRepository(source, 0).observeLocks().first().single() as ScheduledLock
        // Saving the break set at least one alarm, so the empty check at the end shows a real
        // cancellation.
        assertTrue(shadowOf(alarms).scheduledAlarms.isNotEmpty())
        val settings = TaggedHolder(UsageRepository(DoubleCheck.lazy { Moshi.Builder().build() }, DoubleCheck.lazy { store }, 1), 3)
        // as the DI builds it (SwitchingProvider's MutedNotificationsViewModel case)
        val tab = MutedNotificationsViewModel(AlarmRepository(source, 6), PreferenceSyncer(settings), object : ComposeMarker {
            override fun promoteToForeground() {}
            override fun stopService() {}
        }, AlarmScheduler(context, alarms), ScheduleDao(source), DataStoreService(settings), AlarmRepository(source, 2),
            AppInfoRepository(settings, 15)).also { viewModels += it }

        // Given the lock as read back, the tab toggles it, and the wait below expects enabled to
        // become false.
        tab.onScheduleEnablementChange(stored)

        // Waits on the stored flow rather than reading it once, since the write finishes in the
        // view model's own coroutine.
        withTimeout(10_000) { AlarmRepository(source, 0).observeLocks().first { (it.single() as ScheduledLock).lock.enabled == false } }
        // Checked only after the store shows the break off.
        assertTrue(shadowOf(alarms).scheduledAlarms.isEmpty())
    }
}
