@file:JvmName("ServiceCalls")

package app.data5

import app.dao.RankLoader
import app.dao.UsageRepository
import app.data.entity.QTUnlocksCountEntity
import app.datastore.actions.ClearSettingsUpdate
import app.datastore.actions.SetBoolValueContinuation
import app.datastore.actions.SetFirstLaunchTimeUpdate
import app.datastore.actions.SetLastSyncTimeUpdate
import app.datastore.actions.SetLongValueContinuation
import app.datastore.actions.SetTimeContinuation
import app.datastore.actions.ToggleFlagContinuation
import app.datastore.actions.setPrimaryFlag
import app.install.referrer.PurchaseConsumer
import billing.PurchaseType
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

// The eight settings services (Java) write on the IO dispatcher through these; Kotlin callers reach
// the services' Java methods (which take their continuation) as suspend functions.

suspend fun setTime(repository: UsageRepository, n: Long): Any? = withContext(Dispatchers.IO) { SetTimeContinuation(repository, n)() }
suspend fun setLastSyncTime(repository: UsageRepository, n: Long): Any? = withContext(Dispatchers.IO) { SetLastSyncTimeUpdate(repository, n)() }
suspend fun setLongValue(repository: UsageRepository, n: Long): Any? = withContext(Dispatchers.IO) { SetLongValueContinuation(repository, n)() }
suspend fun setBoolValue(repository: UsageRepository, b: Boolean): Any? = withContext(Dispatchers.IO) { SetBoolValueContinuation(repository, b)() }
suspend fun toggleFlag(repository: UsageRepository, b: Boolean): Any? = withContext(Dispatchers.IO) { ToggleFlagContinuation(repository, b)() }
suspend fun setPrimaryFlag(repository: UsageRepository, b: Boolean): Any? = withContext(Dispatchers.IO) { repository.setPrimaryFlag(b) }
suspend fun clearSettings(repository: UsageRepository): Any? = withContext(Dispatchers.IO) { ClearSettingsUpdate(repository)() }
suspend fun writeUnlockCount(repository: UsageRepository, entity: QTUnlocksCountEntity): Any? = withContext(Dispatchers.IO) { RankLoader(repository, entity).load() }
suspend fun setFirstLaunchTime(repository: UsageRepository, n: Long): Any? = withContext(Dispatchers.IO) { SetFirstLaunchTimeUpdate(repository, n)() }


/** AppUsageViewModel's name for marking the app-usage alerts as seen ([setScreenEnabled] true). */
suspend fun ScreenService.refresh(): Any? = setScreenEnabled(true)

/** AppQueryService.queryAppInfo's flow: the purchases of the in-app product [productId], each handed to [consume]. */
@Suppress("UNCHECKED_CAST")
fun purchaseFlow(sessions: Flow<*>, productId: String, consume: Function2<*, *, *>): Flow<Any?> = flow {
    (sessions as Flow<BillingClient?>).collect(PurchaseConsumer(this, PurchaseType.IN_APP, productId, consume as suspend (String) -> Any?))
}
