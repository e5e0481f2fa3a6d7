/*
 * Checks that the premium view model, fetched through the application's generated component and
 * its view-model map, reports no premium access when nothing was bought. A collector of isPremium
 * is launched in the view model's own scope. The Robolectric main looper is then stepped in 100 ms
 * slices until qtPremiumProduct leaves IdleState or 30 seconds pass, and drained once more before
 * any state is read.
 */
package app.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.model.NonConsumable
import app.model.Owned
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.IdleState
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The premium screen's view model as the app's DI builds it: with no purchase, the store's answer leaves it unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumViewModelTest {
    @Test
    fun theDiBuildsItAndWithoutAPurchaseItStaysUnpaid() {
        // The cast needs Robolectric to start the manifest's application class, so this class,
        // unlike its neighbours, sets no @Config(application = ...).
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        val component = app.generatedComponent() as AppComponent2
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        // getValue throws if PremiumViewModel has no entry in the map, so a missing binding fails
        // here.
        val viewModel = viewModels.getValue(PremiumViewModel::class.java).get() as PremiumViewModel

        // The screen collects isPremium, which runs the product query over the billing sessions.
        viewModel.viewModelScope.launch { viewModel.isPremium.collect {} }
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.qtPremiumProduct.value is IdleState && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper clock forward and runs delayed posts too, not only those
            // already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Runs what the product's arrival posted, so isPremium and stateHolder are up to date
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // If the loop ended on the deadline while still IdleState, this cast throws, and that is
        // how a timeout shows.
        val product = (viewModel.qtPremiumProduct.value as ContentResult<*>).content as NonConsumable
        assertNotEquals(Owned, product.state)
        assertFalse(viewModel.isPremium.value)
        // No purchase was validated.
        assertEquals(EmptyState, viewModel.stateHolder.value)
    }
}
