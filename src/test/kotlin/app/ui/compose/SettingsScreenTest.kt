/*
 * Builds the settings home's AlarmViewModel by hand on a fresh proto DataStore file and passes
 * positional callbacks that record a tag each. The test taps the upgrade card and the dark mode
 * switch, then scrolls to the version line. Only the upgrade tap may reach a callback; the dark
 * mode change must land in the store instead. Firebase is started in the rule chain.
 */
package app.ui.compose

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.action.DefaultValueProvider
import android.app.AlarmManager
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import app.dao.UsageRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.viewmodel.TaggedHolder
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.io.File
import store.StoreHelper
import app.scheduler.AlarmScheduler
import app.viewmodel.AlarmViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import host.withHostActivity
import host.startFirebase

/** The settings home on its view model as the DI builds it: a free user sees the upgrade card and the app's version, and the dark mode switch is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule) {
        startFirebase(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun aFreeUserSeesTheUpgradeCardTheVersionAndTheDarkModeSwitchIsStored() {
        // The settings store and its readers and writers as AppComponent2 / SwitchingProvider join them.
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Each test gets its own store file, so the dark theme flag starts from the store's
        // default.
        val file = File(context.filesDir, "settings-screen.pb")
        val store = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { file }))
        val services = TaggedHolder(UsageRepository(DoubleCheck.lazy { Moshi.Builder().build() }, DoubleCheck.lazy { store }, 1), 3)
        val viewModel = AlarmViewModel(
            DataStoreService(services), DataStoreMapper(services),
            AppInfoRepository(services, 7), AppInfoRepository(services, 9), AppInfoRepository(services, 6), AppInfoRepository(services, 8),
            AlarmScheduler(context, context.getSystemService(AlarmManager::class.java)!!),
        )
        // Each callback appends its own tag, so the list shows both which callbacks fired and in
        // what order.
        val clicks = mutableListOf<String>()
        rule.setContent {
            // The eight callbacks are positional, in the order account, tracking, alerts, IFTTT,
            // terms, privacy, premium and export. Swapping two lambdas would change which tag an
            // item records.
            SettingsRoute(
                { clicks += "account" }, { clicks += "tracking" }, { clicks += "alerts" }, { clicks += "ifttt" },
                { clicks += "terms" }, { clicks += "privacy" }, { clicks += "premium" }, { clicks += "export" },
                viewModel, DefaultValueProvider(18),
            )
        }

        rule.onNodeWithText("Upgrade").performClick()
        // Dark mode lies below the first screen, so it is scrolled into view before the click.
        rule.onNodeWithText("Dark mode").performScrollTo().performClick()
        // the version line: the app's version as it tells its server (184, 4.1.9)
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("QualityTime 4.1.9 ©", substring = true))

        // Only "premium" is recorded, which shows the dark mode switch does not go through any
        // navigation callback.
        assertEquals(listOf("premium"), clicks)
        // The switch writes to the store asynchronously, so the test polls until darkThemeEnabled
        // reads true.
        rule.waitUntil(10_000) { runBlocking { store.data.first().darkThemeEnabled } }
    }
}
