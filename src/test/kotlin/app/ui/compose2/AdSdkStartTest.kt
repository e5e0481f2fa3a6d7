package app.ui.compose2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.PageViewModel
import com.applovin.sdk.AppLovinSdk
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The block page's banner: the AppLovin SDK starts through initAppLovin, and then the banner flag turns on. */
@RunWith(RobolectricTestRunner::class)
class AdSdkStartTest {
    @Test
    fun theSdkStartsAndTheBannerFlagTurnsOn() {
        // A device starts the SDK once per process; an earlier test's start (the block page) stays in the JVM with that
        // test's application and main looper, so the SDK's instance is made anew here.
        AppLovinSdk::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        val component = app.generatedComponent() as AppComponent2
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val viewModel = viewModels.getValue(PageViewModel::class.java).get() as PageViewModel

        viewModel.startAdSdk(app)
        val deadline = System.currentTimeMillis() + 45_000
        while (viewModel.uiState.value != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertTrue(AppLovinSdk.getInstance(app).isInitialized)
        assertTrue(viewModel.uiState.value)
    }
}
