package app.install.referrer

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import app.model.AvailableProduct
import app.model.BillingProduct
import app.model.Consumable
import app.model.DateKey
import app.model.MutedNotificationKey
import app.model.NonConsumable
import app.model.Owned
import app.model.Settings2
import app.model.Subscription
import app.model.UnacknowledgedPurchase
import app.model.Unavailable
import app.util.endOfDayMillis
import app.util.startOfDayMillis
import ui.ViewState
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * kind selects the operation: 0 sets a product's state, 1 looks up an excluded app, 2 and 3 pair
 * with a ViewState, and any other value detects a day change between entries. Inputs of the wrong
 * type fail with ClassCastException.
 */
internal class PurchaseSelector(private val kind: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val pair = first as Pair<*, *>
                @Suppress("UNCHECKED_CAST")
                val purchases = second as List<Purchase>
                val details = (pair.second as BillingProduct).details
                val product = pair.second as BillingProduct
                val billingClient = pair.first as BillingClient
                when (product) {
                    // A consumable is never owned, only its details decide its state
                    is Consumable ->
                        if (details != null) product.copy(state = AvailableProduct(details, billingClient))
                        else product.copy(state = Unavailable)

                    is NonConsumable -> {
                        // A matching purchase takes precedence over store details, so a purchased
                        // product is Owned or unacknowledged even when its details are missing.
                        val purchase = purchases.firstOrNull { it.products.contains(product.id) }
                        if (purchase != null) {
                            product.copy(
                                state = if (!purchase.isAcknowledged) UnacknowledgedPurchase(product, billingClient)
                                else Owned
                            )
                        } else if (details != null) {
                            product.copy(state = AvailableProduct(details, billingClient))
                        } else product.copy(state = Unavailable)
                    }

                    is Subscription -> {
                        val purchase = purchases.firstOrNull { it.products.contains(product.id) }
                        if (purchase != null) {
                            product.copy(
                                state = if (!purchase.isAcknowledged) UnacknowledgedPurchase(product, billingClient)
                                else Owned
                            )
                        } else if (details != null) {
                            product.copy(state = AvailableProduct(details, billingClient))
                        } else product.copy(state = Unavailable)
                    }
                }
            }

            1 -> (first as Settings2).excludedApps.contains(second as String)

            2 -> Pair(first as Pair<*, *>, second as ViewState)

            3 -> {
                val time = first as ZonedDateTime
                Pair(Pair(time.startOfDayMillis(), time.endOfDayMillis()), second as ViewState)
            }

            else -> {
                // Dates use the system default zone. Entries at 23:30 and 00:10 local time yield
                // a DateKey for the later date, while entries at 08:00 and 22:00 on one day yield
                // null.
                val previous = first as MutedNotificationKey?
                val current = second as MutedNotificationKey?
                // Reports the day of the current entry when it differs from the previous one
                if (previous == null) {
                    // The first entry after none always reports its day, and a null current entry
                    // never does.
                    if (current != null) {
                        DateKey(
                            Instant.ofEpochMilli(current.mutedNotification.timestamp)
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                        )
                    } else null
                } else if (current != null) {
                    val previousDate = Instant.ofEpochMilli(previous.mutedNotification.timestamp)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                    val currentDate = Instant.ofEpochMilli(current.mutedNotification.timestamp)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                    // Two LocalDate strings are equal exactly when the dates are equal.
                    if (previousDate.toString() != currentDate.toString()) DateKey(currentDate) else null
                } else null
            }
        }
    }
}
