/*
 * Builds the missions tab's view model through the app's DI after a process start, feeds a mission
 * and usage records through the same data source, and checks the per-day results it emits and its
 * tracking switch. Each view model goes into a ViewModelStore that the @After hook clears, so its
 * flows end before the next test's application. The first test reads appFlow until its newest
 * three results match; the second turns tracking on and polls the main looper for the service
 * start it schedules.
 */
package app.ui.screens

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import org.junit.After
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.dao.InsertRecordArrayJob
import app.data.entity.LHUsageReportEntity
import app.data5.SellaRelWriter
import app.lock.model.MissionType
import app.model.DeviceUsageMissionResult
import app.model.Mission2
import app.util.startOfDayMillis
import app.viewmodel.DayReportViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The missions tab over the app's database, its view model from the app's DI. */
@RunWith(RobolectricTestRunner::class)
class MissionsTabTest {
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication

    // The view model's flows stop with it, as when its screen leaves the back stack; none outlives the test's app.
    private val viewModels = ViewModelStore()

    @After
    fun clear() = viewModels.clear()

    private fun missionsViewModel(): DayReportViewModel {
        // Robolectric connects unknown services with a null name, which Room's invalidation client refuses
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The startup provider is set up before the component is taken, so its initializers have
        // run as they would on a launch.
        host.freshProcess()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val component = app.generatedComponent() as AppComponent2
        val providers = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        // The store's key is fixed, so a second call in one test would replace the earlier view
        // model and clear it.
        return (providers.getValue(DayReportViewModel::class.java).get() as DayReportViewModel).also { viewModels.put("missions", it) }
    }

    @Test
    fun eachDayShowsTheRunningMissionsResult() = runBlocking {
        val viewModel = missionsViewModel()
        val source = (app.generatedComponent() as AppComponent2).provideDataSource()
        val twoDaysAgo = ZonedDateTime.now().minusDays(2)
        val dayA = twoDaysAgo.startOfDayMillis()
        val dayB = twoDaysAgo.plusDays(1).startOfDayMillis()
        // a one-hour device usage mission since two days ago; 2 hours of use that day, 30 minutes the next
        SellaRelWriter(source).insertSellaRel(Mission2(0, MissionType.DeviceUsage, dayA + 60_000L, null, "", 60L))
        // Day A: 1 h to 3 h after midnight, 7_200_000 ms, twice the goal; day B: 1 h to 1.5 h,
        // 1_800_000 ms, half of it.
        InsertRecordArrayJob(source.source, LHUsageReportEntity("a", "com.example.app", "Example", dayA + 3_600_000L, dayA + 10_800_000L, false))()
        InsertRecordArrayJob(source.source, LHUsageReportEntity("b", "com.example.app", "Example", dayB + 3_600_000L, dayB + 5_400_000L, false))()

        // Newest day first. The 60-minute goal shows as 3_600_000 ms and a day passes while its
        // use stays within it, so today's 0 and day B pass while day A fails. The mission is the
        // first row, id 1.
        val expected = listOf(
            DeviceUsageMissionResult(1L, ZonedDateTime.now().toLocalDate().toString(), 3_600_000L, 0L, true),
            DeviceUsageMissionResult(1L, twoDaysAgo.plusDays(1).toLocalDate().toString(), 3_600_000L, 1_800_000L, true),
            DeviceUsageMissionResult(1L, twoDaysAgo.toLocalDate().toString(), 3_600_000L, 7_200_000L, false),
        )
        // A timeout yields null instead of throwing, so a mismatch reaches the assertEquals below
        // with its readable diff.
        withTimeoutOrNull(20_000) { viewModel.appFlow.first { it.take(3) == expected } }
        assertEquals(expected, viewModel.appFlow.value.take(3))
    }

    @Test
    fun theTrackingBannersTurnOnStartsTheTrackingService() {
        val viewModel = missionsViewModel()
        viewModel.onChangeTrackingAllowed(true)

        // the service is started from the main thread's handler
        var started: Intent? = null
        val until = System.currentTimeMillis() + 10_000
        while (started?.action != "com.fenvarex.appdetox.qualitytime.action.PROMOTE_TO_FOREGROUND_QT_SERVICE" && System.currentTimeMillis() < until) {
            // Each round runs the posted work, waits 50 ms, and keeps the last started service
            // when no new one was started.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); started = shadowOf(app).nextStartedService ?: started
        }
        assertEquals("com.fenvarex.appdetox.qualitytime.action.PROMOTE_TO_FOREGROUND_QT_SERVICE", started?.action)
    }
}
