/*
 * Shows the IFTTT screen on an AlarmViewModel wired by hand to a fresh proto DataStore file. The
 * test waits until the stored seen-page flag turns true, then presses the button. It checks the
 * intent that the host activity was asked to start. Firebase is started in the rule chain because
 * the screen logs a page event.
 */
package app.ui.compose

import android.app.AlarmManager
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.test.core.app.ApplicationProvider
import app.dao.UsageRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.scheduler.AlarmScheduler
import app.viewmodel.AlarmViewModel
import app.viewmodel.TaggedHolder
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import store.StoreHelper
import host.withHostActivity
import host.startFirebase

/** The IFTTT screen on the settings' view model: showing it stores that the page was seen, and its button opens IFTTT's store page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IftttScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The Android compose rule exposes rule.activity, whose shadow records the started intent.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule) {
        // The page event goes to Firebase Analytics.
        startFirebase(context)
    }

    @Test
    fun theSeenPageIsStoredAndTheButtonOpensIfttt() {
        // The settings store and its writers as AppComponent2 / SwitchingProvider join them.
        val store = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "ifttt-screen.pb") }))
        // Both dependencies are passed as lazy providers, so Moshi and the store are only used
        // when first needed.
        val services = TaggedHolder(UsageRepository(DoubleCheck.lazy { Moshi.Builder().build() }, DoubleCheck.lazy { store }, 1), 3)
        // The same services holder backs every repository given to the view model, so they all
        // share one store.
        val viewModel = AlarmViewModel(
            DataStoreService(services), DataStoreMapper(services),
            AppInfoRepository(services, 7), AppInfoRepository(services, 9), AppInfoRepository(services, 6), AppInfoRepository(services, 8),
            AlarmScheduler(context, context.getSystemService(AlarmManager::class.java)!!),
        )
        rule.setContent { IftttScreen(viewModel) {} }

        // The flag is written asynchronously after the screen shows, so the test polls the stored
        // data instead of checking it once.
        rule.waitUntil(10_000) { runBlocking { store.data.first().isIFTTTPopupRequest } }
        rule.onNodeWithText("Open IFTTT").performClick()
        // nextStartedActivity returns the intent the activity started, or null if none; a null
        // would fail on dataString.
        val opened = shadowOf(rule.activity).nextStartedActivity
        // The button must target the store page by its market URI with IFTTT's package id.
        assertEquals("market://details?id=com.ifttt.ifttt", opened.dataString)
    }
}
