/*
 * Saves usage records into the app's database, builds the statistics view model through the app's
 * DI and shows the statistics tab on it. One test checks today's ranking row, its click arguments
 * and the chart's date labels. Another checks that an app on the excluded list is left out, and a
 * third that the frequency view counts records rather than minutes. Each record is one use with a
 * start and end in milliseconds from today's midnight, so a row's minutes are the sum of end minus
 * start over that app's records.
 */
package app.usage.ui

import android.content.ComponentName
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.dao.InsertRecordArrayJob
import app.dao.UsageRepository
import app.datastore.actions.AddExcludedAppUpdate
import app.data.entity.LHUsageReportEntity
import app.lock.model.Category
import app.model.Period
import app.util.startOfDayMillis
import app.viewmodel.DailyUsageViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import dagger.internal.DoubleCheck
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The statistics tab on its view model from the app's DI: today's ranking comes from the database, a row opens that app's statistics, and the chart's bars carry their dates and values. */
@RunWith(RobolectricTestRunner::class)
class StatisticsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private fun component(): AppComponent2 {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Binding Room's invalidation service is declared to fail, so the database opens without
        // it; each test calls this first.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        return app.generatedComponent() as AppComponent2
    }

    /** Saves [reports] as the app's usage records. */
    private fun saveUsage(component: AppComponent2, vararg reports: LHUsageReportEntity) = runBlocking {
        // The repository gets the component's provider13 as its database; any read of the settings
        // lazy fails the test at once.
        val repository = UsageRepository(DoubleCheck.lazy(component.provider13), DoubleCheck.lazy { error("no settings") })
        for (report in reports) InsertRecordArrayJob(repository, report)()
    }

    /** The statistics tab's view model as the app's DI makes it. */
    private fun viewModel(component: AppComponent2) = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        .getValue(DailyUsageViewModel::class.java).get() as DailyUsageViewModel

    @Test
    fun todaysUsageIsRankedAndARowOpensTheApp() {
        val component = component()
        val dayStart = ZonedDateTime.now().startOfDayMillis()
        // 601_000 minus 1_000 is 600_000 ms of use, 10 minutes, shown as 10m.
        saveUsage(component, LHUsageReportEntity("u1", "com.example.chat", "Chat", dayStart + 1_000L, dayStart + 601_000L, false))
        val viewModel = viewModel(component)
        val opened = mutableListOf<List<Any>>()
        // The click lambda records its four arguments as one list, so the assertion sees each
        // click's package, label, category and period together.
        compose.setContent { StatisticsScreen({ pkg, name, category, period -> opened += listOf(pkg, name, category, period) }, viewModel) {} }

        // the row names the app and its ten minutes, not the row's data class
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chat  10m").fetchSemanticsNodes().isNotEmpty() }
        // A row rendered from a data class's toString would show packageName=, which must not
        // appear.
        assertEquals(0, compose.onAllNodesWithText("packageName=", substring = true).fetchSemanticsNodes().size)
        compose.onNodeWithText("Chat  10m").performClick()

        assertEquals(listOf(listOf("com.example.chat", "Chat", Category.Usage, Period.Daily)), opened)
        // the chart's bars are labelled with their dates
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd"))
        compose.waitUntil(10_000) { compose.onAllNodesWithText(today).fetchSemanticsNodes().isNotEmpty() }
        // each day's column (its label) is at least the chart's item width, so the labels stand apart
        compose.onAllNodesWithText(today)[0].assertWidthIsAtLeast(48.dp)
        // today's bar carries its value; the tab's title names it
        compose.waitUntil(10_000) { compose.onAllNodesWithText("10m").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Statistics").assertExists()
    }

    @Test
    fun anAppExcludedInTheSettingsIsLeftOutOfTheRanking() {
        val component = component()
        val dayStart = ZonedDateTime.now().startOfDayMillis()
        // News has 1_200_000 ms, 20 minutes, more than Chat, so it would rank first if the
        // exclusion did not apply.
        saveUsage(component, LHUsageReportEntity("u1", "com.example.chat", "Chat", dayStart + 1_000L, dayStart + 601_000L, false),
            LHUsageReportEntity("u2", "com.example.news", "News", dayStart + 700_000L, dayStart + 1_900_000L, false))
        runBlocking {
            // The exclusion is written before the view model is made, so its first ranking already
            // reads it.
            AddExcludedAppUpdate(component.provideStatsRepository().owner.payload as UsageRepository, "com.example.news")()
        }
        val viewModel = viewModel(component)
        compose.setContent { StatisticsScreen({ _, _, _, _ -> }, viewModel) {} }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chat", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The substring match catches News in any node's text, whether in the ranking or the
        // chart.
        assertEquals(0, compose.onAllNodesWithText("News", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun theFrequencyListCountsEachAppsLaunches() {
        val component = component()
        val dayStart = ZonedDateTime.now().startOfDayMillis()
        // three launches of Notes today
        saveUsage(component, *Array(3) { i -> LHUsageReportEntity("u${i + 1}", "com.example.notes", "Notes", dayStart + (i + 1) * 100_000L, dayStart + (i + 1) * 100_000L + 60_000L, false) })
        val viewModel = viewModel(component)
        compose.setContent { StatisticsScreen({ _, _, _, _ -> }, viewModel) {} }
        // Three records of 60_000 ms each give 3 minutes, shown as Notes  3m in the usage view.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Notes  3m").fetchSemanticsNodes().isNotEmpty() }

        // Clicking Usage and then Frequency switches the rows from minutes to counts of records,
        // so the three records give Notes  3.
        compose.onNodeWithText("Usage").performClick()
        compose.onNodeWithText("Frequency").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Notes  3").fetchSemanticsNodes().isNotEmpty() }
    }
}
