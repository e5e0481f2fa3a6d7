/*
 * Writes single settings into the settings store that owner's payload, taken as a UsageRepository,
 * holds in rankCriteriaDatabase. Every write goes through update, which hands one transform of the
 * current Settings to the store's updateData on the IO dispatcher. The transforms come in two
 * forms: some are ready-made action classes cast to suspend functions, and the rest are builder
 * changes that set wraps. saveUser is the exception and goes through DataStoreMapper.
 */
package app.data5

import app.dao.UsageRepository
import app.data4.User
import app.datastore.actions.AddExcludedAppLambda
import app.datastore.actions.BooleanSettingUpdateS
import app.datastore.actions.BooleanSettingUpdateU
import app.datastore.actions.BooleanSettingUpdateW
import app.datastore.actions.BooleanSettingUpdateY
import app.datastore.actions.RemoveExcludedAppTransform
import app.datastore.actions.SetFlagLambda
import app.datastore.actions.SetTextLambda
import app.datastore.actions.Settings
import app.datastore.actions.SettingsBuilder
import app.datastore.actions.WriteSettingsContinuation
import app.model.TimestampHolder
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes single settings of settings.pb. [kind] is the role the DI gives this instance; for
 * [setValue] it picks the setting: 7 lock-screen mode, 9 daily recap, 6 dark theme, 8 the IFTTT request flag.
 */
@Suppress("UNCHECKED_CAST")
class AppInfoRepository(val owner: TaggedHolder, val kind: Int) {
    /**
     * A payload of any other type throws ClassCastException at the first write, not at
     * construction.
     */
    private val repository get() = owner.payload as UsageRepository

    private suspend fun update(transform: suspend (Settings) -> Settings) =
        withContext(Dispatchers.IO) { repository.rankCriteriaDatabase.get().updateData(transform) }

    /**
     * Builds the new Settings from a builder of the current ones, so every field that change
     * leaves alone carries over unchanged.
     */
    private suspend fun set(change: SettingsBuilder.() -> Unit) = update { it.toBuilder().apply(change).build() }

    /** Stores the session's access token. */
    suspend fun execute(accessToken: String) = update(SetTextLambda(accessToken, null) as suspend (Settings) -> Settings)

    /**
     * Any kind other than 7, 9 or 6 falls to BooleanSettingUpdateW, including 8. For example, kind
     * 9 with true writes the same setting as setDailyRecapEnabled(true).
     */
    suspend fun setValue(value: Boolean) = update(
        when (kind) {
            7 -> BooleanSettingUpdateY(value, null)
            9 -> BooleanSettingUpdateS(value, null)
            6 -> BooleanSettingUpdateU(value, null)
            else -> BooleanSettingUpdateW(value, null)
        } as suspend (Settings) -> Settings
    )

    suspend fun setTrackingAllowed(value: Boolean) = update(SetFlagLambda(value, null) as suspend (Settings) -> Settings)

    /**
     * Uses the same transform as setValue on an instance of kind 9, whatever this instance's kind
     * is.
     */
    suspend fun setDailyRecapEnabled(value: Boolean) = update(BooleanSettingUpdateS(value, null) as suspend (Settings) -> Settings)

    suspend fun setIsUpdateIgnored(value: Boolean) = set { setIsUpdateIgnored(value) }

    suspend fun setShowCreateDefaultMissionScreen(value: Boolean) = set { setShowCreateDefaultMissionScreen(value) }

    suspend fun setShowPermittedAppsTooltip(value: Boolean) = set { setShowPermittedAppsTooltip(value) }

    suspend fun setShowBreakTimeTooltip(value: Boolean) = set { setShowBreakTimeTooltip(value) }

    suspend fun setNotificationPermissionRequested(value: Boolean) = set { setIsNotificationPermissionRequestedBefore(value) }

    /**
     * The list is cleared first so that the stored list becomes exactly packages; without the
     * clear, earlier entries would stay.
     */
    suspend fun setExcludedApps(packages: List<String>) = set { clearExcludedApps(); addAllExcludedApps(packages) }

    suspend fun addExcludedApp(packageName: String) = update(AddExcludedAppLambda(packageName))

    suspend fun removeExcludedApp(packageName: String) = update(RemoveExcludedAppTransform(packageName))

    /** Stores the running break; an id of -1 marks no break. */
    suspend fun save(lock: TimestampHolder) = update(WriteSettingsContinuation(lock))

    /**
     * Delegates to a new DataStoreMapper over the same owner, so the user is written as
     * DataStoreMapper.saveUser builds it.
     */
    suspend fun saveUser(user: User) = DataStoreMapper(owner).saveUser(user)

    suspend fun setShowBreakTimeUpdateTooltip(value: Boolean) = set { setShowBreakTimeUpdateTooltip(value) }

    suspend fun setShouldDeleteAllLocks(value: Boolean) = set { setShouldDeleteAllLocks(value) }
}
