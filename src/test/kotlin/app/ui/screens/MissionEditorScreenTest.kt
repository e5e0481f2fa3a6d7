package app.ui.screens

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.dao.UsageRepository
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
import host.withHostActivity

/** The mission editor on its view model and the real database: a chosen type and goal is saved as the running mission. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionEditorScreenTest {
    val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-mission-editor.db").allowMainThreadQueries().build()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule)

    @After
    fun close() = db.close()

    @Test
    fun aDeviceUsageMissionWithItsGoalIsSavedAndTheEditorCloses() {
        val source = DataSourceProvider(UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") }), DoubleCheck.lazy { Moshi.Builder().build() })
        val viewModel = SettingsViewModel(SellaRelWriter(source), AppLabelResolver(TaggedHolder(null, 25)), SellaRelWriter(source), SellaRelWriter(source), SavedStateHandle())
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
        assertEquals("DeviceUsage" to 1_800_000L, row)
    }
}
