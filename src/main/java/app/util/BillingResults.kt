package app.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/** Throws when the store answered anything but OK. */
fun checkBillingResult(result: BillingResult) {
    check(result.responseCode == BillingClient.BillingResponseCode.OK) {
        "Billing error ${result.responseCode}: ${result.debugMessage}"
    }
}
