/*
 * Checks that the mission report source turns one device-usage mission and two days of usage
 * records into one result per day. The day on which usage stays under the target succeeds, and the
 * day on which it goes over fails. The mission row is written straight into the Room table, and
 * the usage records go in through InsertRecordArrayJob. MissionReportSource then reads both back
 * through DataSourceProvider over the same repository. The first list its flow emits for the range
 * is compared with the expected results.
 */
package app.data5

import android.app.Application
import androidx.room.Room
import app.dao.InsertRecordArrayJob
import app.dao.UsageRepository
import app.data.entity.LHUsageReportEntity
import app.model.DeviceUsageMissionResult
import app.model.Mission
import app.source.DataSourceProvider
import app.util.startOfDayMillis
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Missions: each day of a range gets the running mission's result, a device-usage goal met while usage stays under it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionResultsByDayTest {
    /**
     * Robolectric's application context backs the Room builder and the database file.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-missions.db").build()
    /**
     * Only the database is supplied. The settings lazy throws "no settings" if it is ever read, so
     * the test fails loudly if the report path touches settings.
     */
    private val repository = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") })

    /**
     * Closes the file-backed database after each test.
     */
    @After
    fun close() = db.close()

    @Test
    fun aDeviceUsageGoalIsMetOnTheDayUnderItAndMissedOnTheDayOverIt() = runBlocking {
        // Going back two days keeps both days before today, so day B is a whole day in the past.
        val twoDaysAgo = ZonedDateTime.now().minusDays(2)
        // dayA and dayB are the start-of-day millis that every record time and the query range are
        // offset from.
        val dayA = twoDaysAgo.startOfDayMillis()
        val dayB = twoDaysAgo.plusDays(1).startOfDayMillis()
        // a one-hour device usage mission since day A
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO MissionEntity (type, startTime, endTime, packageName, value) VALUES (?, ?, NULL, '', ?)",
            arrayOf<Any>("DeviceUsage", dayA + 60_000L, 60L))
        // The day A record runs from 1 h to 1.5 h after the start of the day: 5,400,000 −
        // 3,600,000 = 1,800,000 ms, which is 30 minutes. That is under the mission's value of 60,
        // which shows up as a 3,600,000 ms target in the expected results.
        InsertRecordArrayJob(repository, LHUsageReportEntity("a", "com.example.app", "Example", dayA + 3_600_000L, dayA + 5_400_000L, false))()
        // The day B record runs 10,800,000 − 3,600,000 = 7,200,000 ms, two hours, which is over
        // the target, so day B fails.
        InsertRecordArrayJob(repository, LHUsageReportEntity("b", "com.example.app", "Example", dayB + 3_600_000L, dayB + 10_800_000L, false))()

        // The cast to List<Mission> needs the suppression. The range ends 1 s after day B starts,
        // which is enough to take in day B.
        @Suppress("UNCHECKED_CAST")
        val days = MissionReportSource(DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() }))
            .observeMissionReports(dayA, dayB + 1_000L).first() as List<Mission>

        // LocalDate.toString gives the ISO yyyy-MM-dd form that the results carry as their day.
        val dateA = twoDaysAgo.toLocalDate().toString()
        val dateB = twoDaysAgo.plusDays(1).toLocalDate().toString()
        // Mission id 1 is the first row in the fresh table. The expected list puts day B ahead of
        // day A, so the source must return later days first.
        assertEquals(
            listOf(
                DeviceUsageMissionResult(1L, dateB, 3_600_000L, 7_200_000L, false),
                DeviceUsageMissionResult(1L, dateA, 3_600_000L, 1_800_000L, true),
            ),
            days
        )
    }
}
