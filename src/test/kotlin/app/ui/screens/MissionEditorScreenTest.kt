package app.ui.screens

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.dao.UsageRepository
import app.lock.model.MissionType
import app.model.Mission2
import kotlinx.coroutines.runBlocking
import app.data5.AppLabelResolver
import app.data5.SellaRelWriter
import app.source.DataSourceProvider
import app.viewmodel.SettingsViewModel
import app.viewmodel.TaggedHolder
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import host.installLaunchableApps
import host.withHostActivity
import app.monitor.AppUsageMonitor
import host.endWork

/** The mission editor on its view model and the real database: a chosen type and goal is saved as the running mission, an app usage mission needs an app, the running mission is edited from its type and goal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionEditorScreenTest {
    val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-mission-editor.db").allowMainThreadQueries().build()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule)

    private val viewModels = mutableListOf<SettingsViewModel>()

    /** The view models' database flows end before their database closes (a later test would get their failure). */
    @After
    fun close() {
        endWork(viewModels)
        db.close()
    }

    @Test
    fun aDeviceUsageMissionWithItsGoalIsSavedAndTheEditorCloses() {
        val viewModel = editor()
        var closed = 0
        rule.setContent { MissionEditorScreen({ null }, { closed++ }, {}, viewModel) }

        rule.onNodeWithText("Device usage").performClick()
        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("Save").performClick()

        rule.waitUntil(10_000) { closed == 1 }
        val row = db.openHelper.readableDatabase.query("SELECT type, value FROM MissionEntity").use {
            it.moveToFirst(); it.getString(0) to it.getLong(1)
        }
        // two steps of 15 minutes: goals are kept in minutes, as the timeline and the first-mission page read them
        assertEquals("DeviceUsage" to 30L, row)
    }

    private fun editor(): SettingsViewModel {
        val source = DataSourceProvider(UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") }), DoubleCheck.lazy { Moshi.Builder().build() })
        return SettingsViewModel(SellaRelWriter(source), AppLabelResolver(TaggedHolder(AppUsageMonitor(0).also { it.context = context }, 25)), SellaRelWriter(source), SellaRelWriter(source), SavedStateHandle())
            .also { viewModels += it }
    }

    private fun missions() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM MissionEntity").use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun anAppUsageMissionWithNoAppPickedIsNotSaved() {
        val viewModel = editor()
        // the app picker's route hands "" while no app is picked
        rule.setContent { MissionEditorScreen({ "" }, {}, {}, viewModel) }

        rule.onNodeWithText("App usage").performClick()
        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("Save").performClick()

        rule.waitUntil(10_000) { rule.onAllNodesWithText("Something went wrong", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0L, missions())
    }

    @Test
    fun addAppWithNoAppPickedOpensThePickerWithNone() {
        var picked: Any? = null
        // the graph's picker action (NavCallbackAction kind 3) takes the app already picked as a String
        rule.setContent { MissionEditorScreen({ "" }, {}, { picked = it }, editor()) }

        rule.onNodeWithText("App usage").performClick()
        rule.onNodeWithText("Add app").performClick()

        assertEquals("", picked)
    }

    @Test
    fun thePickedAppRowShowsTheAppsLabel() {
        installLaunchableApps(context, "com.example.chat" to "Chat")
        // the app picker's route hands back the picked package
        rule.setContent { MissionEditorScreen({ "com.example.chat" }, {}, {}, editor()) }

        rule.onNodeWithText("App usage").performClick()

        rule.waitUntil(10_000) { rule.onAllNodesWithText("Chat").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("com.example.chat").assertDoesNotExist()
    }

    @Test
    fun aSaveWithNoTypeChosenShowsTheFailureAtOnce() {
        val viewModel = editor()
        rule.setContent { MissionEditorScreen({ null }, {}, {}, viewModel) }

        rule.onNodeWithText("Save").performClick()

        rule.waitUntil(10_000) { rule.onAllNodesWithText("Something went wrong", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun editingTheRunningMissionStartsFromItsTypeAndGoal() {
        val viewModel = editor()
        runBlocking { viewModel.repository.insertSellaRel(Mission2(0L, MissionType.DeviceScreenUnlock, System.currentTimeMillis(), null, "", 10L)) }
        rule.setContent { MissionEditorScreen({ null }, {}, {}, viewModel) }

        // the goal row shows the running mission's 10 unlocks (as a count, not a duration); "+" adds 5
        rule.waitUntil(10_000) { rule.onAllNodesWithText("10").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("15").assertExists()
    }
}
