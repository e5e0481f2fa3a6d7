package util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/** Throws when billing did not answer OK, with the response code and Play's message. */
fun checkBillingResult(result: BillingResult) {
    check(result.responseCode == BillingClient.BillingResponseCode.OK) {
        "Billing response ${result.responseCode}: ${result.debugMessage}"
    }
}
