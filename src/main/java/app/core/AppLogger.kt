package app.core

import android.content.Context
import app.install.referrer.SessionRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import events.EventBridge
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.checkBillingResult

/**
 * The tracker's logger and its sources on this device: the install referrer from Play, and the
 * figures of the user's in-app purchases that go with each event.
 */
class AppLogger(private val context: Context, scope: CoroutineScope, private val log: EventBridge) {
    private val billing by lazy { SessionRepository(context, scope) }

    fun logEvent(message: String) = log.addLog(message)

    /** The install referrer that Play holds for this install. */
    suspend fun fetchUsage(): Result<ReferrerDetails> = runCatching {
        val client = InstallReferrerClient.newBuilder(context).build()
        try {
            val code = suspendCancellableCoroutine { continuation ->
                client.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (continuation.isActive) continuation.resume(responseCode)
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        if (continuation.isActive) {
                            continuation.resume(InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED)
                        }
                    }
                })
            }
            check(code == InstallReferrerClient.InstallReferrerResponse.OK) { "Install referrer response $code" }
            client.installReferrer
        } finally {
            client.endConnection()
        }
    }

    /** The user's in-app purchases, newest first. */
    private suspend fun purchases(): List<Purchase> {
        val client = checkNotNull(billing.sessions.first()) { "Billing is not available" }
        val result = client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        )
        checkBillingResult(result.billingResult)
        return result.purchasesList.sortedByDescending { it.purchaseTime }
    }

    /** How many items the user has bought in all. */
    suspend fun syncPending(): Result<Int> = runCatching { purchases().sumOf { it.quantity } }

    /** The products of the latest purchase. */
    suspend fun loadLatest(): Result<String?> = runCatching { purchases().firstOrNull()?.products?.joinToString(",") }

    /** A hash of the three latest products bought. */
    suspend fun refreshData(): Result<Int> = loadCached().map { it.hashCode() }

    /** The three latest products bought. */
    suspend fun loadCached(): Result<String> =
        runCatching { purchases().flatMap { it.products }.distinct().take(3).joinToString(",") }
}
