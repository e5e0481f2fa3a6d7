/*
 * Checks that with no Play Billing on the Robolectric device, the premium product comes out
 * unavailable and not owned when read through SessionRepository's billing sessions and
 * PurchaseQuery.
 */
package app.install.referrer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.NonConsumable
import app.model.Unavailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The premium purchase state as the paywall reads it: billing sessions, then the product query. */
@RunWith(RobolectricTestRunner::class)
class PurchaseQueryTest {
    @Test
    fun withoutPlayBillingThePremiumProductIsNotOwned() = runBlocking {
        // The repository needs a scope of its own, and finally cancels it so that no billing work
        // outlives the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        try {
            val sessions = SessionRepository(ApplicationProvider.getApplicationContext<Context>(), scope).sessions
            // transformLatest runs PurchaseQuery for each session and drops the work for an older
            // one. first() takes the first product emitted.
            val product = sessions.transformLatest(PurchaseQuery()).first()
            // Expects qt_premium as Unavailable with no purchase attached.
            assertEquals(NonConsumable("qt_premium", Unavailable, null), product)
        } finally {
            scope.cancel()
        }
    }
}
