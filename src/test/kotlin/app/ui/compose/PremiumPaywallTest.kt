/*
 * Renders the stateless PremiumScreenContent with callbacks and a mutable premium flag instead of
 * a view model. The product comes from PurchaseQuery invoked with null and is wrapped in
 * ContentResult. The test checks that the purchase button is disabled and the missed-check
 * callback ran once. It then flips the premium flag to check that the welcome and the purchase
 * callback happen only once.
 */
package app.ui.compose

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.install.referrer.PurchaseQuery
import app.ui.compose2.ContentResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import host.withHostActivity

/** The premium paywall: without the store (the billing stand-in) the product can't be bought; once owned, the welcome shows once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumPaywallTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule)

    @Test
    fun anUnavailableProductCantBeBoughtAndAPurchaseIsWelcomedOnce() {
        // What PremiumViewModel's query yields when no billing client connects.
        val product = runBlocking { flow { PurchaseQuery().invoke(this, null) }.first() }
        // Changes to this state recompose the screen, which is how the welcome message is
        // triggered.
        val premium = mutableStateOf(false)
        var purchased = 0
        var missedChecks = 0
        rule.setContent {
            PremiumScreenContent({ premium.value }, { ContentResult(product) }, {}, { purchased++ }, { _, _ -> }, { missedChecks++ })
        }

        rule.onNodeWithText("Premium").assertExists()
        // The purchase button stays disabled.
        rule.onNode(hasClickAction() and isNotEnabled()).assertExists()
        rule.onNodeWithText("Welcome to premium!").assertDoesNotExist()
        // The check callback runs once on first composition, since no product is available.
        assertEquals(1, missedChecks)

        premium.value = true
        rule.onNodeWithText("Welcome to premium!").assertExists()
        // Toggling back to false and then true must not fire the purchase callback a second time,
        // so purchased stays at 1.
        premium.value = false
        premium.value = true
        rule.waitForIdle()
        assertEquals(1, purchased)
    }
}
