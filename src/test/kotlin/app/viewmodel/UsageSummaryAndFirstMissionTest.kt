/*
 * Runs two view models against a real Room database under Robolectric. The first turns one usage
 * record and one unlock count, both stamped today, into the settings summary string. The second
 * saves a mission, which is then read back with raw SQL. Both reach the database through
 * UsageRepository and DataSourceProvider, which each test instance builds once, and the database
 * is closed after each test.
 */
package app.viewmodel

import android.app.Application
import androidx.room.Room
import app.dao.InsertRecordArrayJob
import app.dao.UsageRepository
import app.data.entity.LHUsageReportEntity
import app.data.entity.QTUnlocksCountEntity
import app.data5.AppInfoRepository
import app.data5.BreakRepository
import app.data5.ScreenUnlockDao
import app.data5.SellaRelWriter
import app.source.DataSourceProvider
import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import app.util.startOfDayMillis
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.StateFlow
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

/** The settings tab's usage summary of today, and the first mission saved after login, on the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsageSummaryAndFirstMissionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-vm.db").build()
    /**
     * The second lazy throws if it is ever resolved, so these tests pass only while neither path
     * reads it.
     */
    private val repository = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") })
    private val source = DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() })

    @After
    fun close() = db.close()

    /**
     * Waits up to 10 s for the first ContentResult or ErrorResult and skips any earlier state. An
     * error is returned rather than thrown, so the assertion prints it.
     */
    private fun StateFlow<UiState>.settled() = runBlocking { withTimeout(10_000) { first { it is ContentResult<*> || it is app.ui.compose2.ErrorResult } } }

    @Test
    fun todaysSummaryIsTheDaysUsageTimeAndUnlocks() = runBlocking {
        val dayStart = ZonedDateTime.now().startOfDayMillis()
        // The record runs from dayStart + 1 000 to dayStart + 601 000, which is 600 000 ms, and
        // the summary shows that as 10m.
        InsertRecordArrayJob(repository, LHUsageReportEntity("u1", "com.example.app", "Example", dayStart + 1_000L, dayStart + 601_000L, false))()
        // Twelve unlocks, stamped 5 s into today, which gives the "12 unlocks" in the summary.
        db.activityDao().upsert(QTUnlocksCountEntity(dayStart + 5_000L, 12L, false, false))
        val viewModel = SettingsViewModel2(BreakRepository(source), ScreenUnlockDao(source), context.resources)

        viewModel.generateSummary(SummaryType.TodaySummary)

        assertEquals(ContentResult("Today: 10m of screen time, 12 unlocks"), viewModel.stateHolder.settled())
    }

    @Test
    fun theFirstMissionIsStoredAsADeviceUsageMission() = runBlocking {
        val viewModel = UiStateViewModel(SellaRelWriter(source), AppInfoRepository(TaggedHolder(repository, 0), 14))

        viewModel.saveLoginMission(3_600_000L)

        // The state is read without waiting, so it must already be content when saveLoginMission
        // returns.
        assertEquals(true, viewModel.stateFlow.value is ContentResult<*>)
        // The columns come in SELECT order, type first and then value, and only the first row is
        // read.
        val row = db.openHelper.readableDatabase.query("SELECT type, value FROM MissionEntity").use {
            it.moveToFirst(); it.getString(0) to it.getLong(1)
        }
        // 3 600 000 ms is one hour.
        assertEquals("DeviceUsage" to 3_600_000L, row)
    }
}
