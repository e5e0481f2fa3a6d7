@file:JvmName("ServiceCalls")

package app.data5

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.datastore.actions.Settings
import app.datastore.actions.toSettingsModel
import app.model.Settings2
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.first
import app.coroutines.AppHelpers
import app.dao.RankLoader
import app.dao.UpdateRecordJob
import app.data.entity.LockProfilesV2Entity
import app.model.SellaRel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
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

/** RoomSQLiteQuery.acquire with the first commit's argument order (argument count first). */
fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)

/** lock_profiles_v2 rows as the SellaRel model; [skipMissing] drops the nulls of an empty result. */
@Suppress("UNCHECKED_CAST")
fun toSellaRel(rows: Flow<*>, skipMissing: Boolean): Flow<SellaRel?> = (rows as Flow<LockProfilesV2Entity?>).let {
    if (skipMissing) it.filterNotNull().map { row -> AppHelpers.copyConfigBack(row) } else it.map { row -> row?.let(AppHelpers::copyConfigBack) }
}

suspend fun updateProfile(repository: UsageRepository, entity: LockProfilesV2Entity): Any? =
    withContext(Dispatchers.IO) { UpdateRecordJob(repository, entity)() }

suspend fun deleteProfile(repository: UsageRepository, entity: LockProfilesV2Entity): Any? =
    withContext(Dispatchers.IO) { repository.qualityTimeDatabase.get().iconDao().delete(entity) }

/** The count of a one-number query, for ScreenUnlockDao's unlock totals. */
fun countQuery(db: RoomDatabase, query: RoomSQLiteQuery): Callable<Long> =
    Callable { db.query(query).use { if (it.moveToFirst()) it.getLong(0) else 0L } }

suspend fun firstCount(counts: Flow<Long>): Int = counts.first().toInt()

/** settings.pb's message as the app's settings model. */
@Suppress("UNCHECKED_CAST")
fun toSettingsModel(data: Flow<*>): Flow<Settings2> = (data as Flow<Settings>).map { it.toSettingsModel() }

// DataStoreService's other members (the first commit's Java class reads the settings only).

/** getDataStoreFlow's name at the missions home. */
fun DataStoreService.observeSettings(): Flow<Settings2> = getDataStoreFlow()

suspend fun DataStoreService.setTrackingAllowed(value: Boolean) = withContext(Dispatchers.IO) {
    (owner.payload as UsageRepository).rankCriteriaDatabase.get().updateData { it.toBuilder().apply { setTrackingAllowed(value) }.build() }
}

/** Whether the permission pages are still to be shown to a first-time user (Settings.isFirstOpen). */
suspend fun DataStoreService.getNewUser(): Boolean? = getDataStoreFlow().first().isFirstOpen

suspend fun DataStoreService.setNewUser(value: Boolean) = withContext(Dispatchers.IO) {
    (owner.payload as UsageRepository).rankCriteriaDatabase.get().updateData { it.toBuilder().apply { setIsFirstOpen(value) }.build() }
}

/** Puts every setting back to its default (the sign-out). */
suspend fun DataStoreService.clear() = SettingsService(owner).loadSettings()
