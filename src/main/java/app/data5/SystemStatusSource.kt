/*
 * Answers device-status questions, with kind choosing which one a given instance answers. Services
 * and the context come from the AppUsageMonitor behind holder, reached through providers.
 * readStatus maps each kind to a single check and falls back to usage access, while observeStatus
 * streams the usage monitor's updates. The typed helpers cast these generic results, so each suits
 * only the kinds it is paired with. observeInstalledApps lists launcher apps separately.
 */
package app.data5

import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import app.device.AdvertisingIdFetcher
import java.time.ZonedDateTime
import app.device.UsageMonitor
import app.ui.compose.DispatchFunction
import app.inject.Provider
import app.monitor.AppUsageMonitor
import app.state.DeviceStateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

public final class SystemStatusSource(public val holder: DeviceStateProvider, public val kind: Int) {

    public fun observeStatus(): Flow<*> {
        // Only kind 5 casts each value to ZonedDateTime and moves upstream work to IO; other kinds
        // get the usage monitor's flow as it is.
        if (this.kind != 5) {
            val monitor = this.holder.source as AppUsageMonitor
            return ((monitor.installedAppsManager as Provider<*>).get() as UsageMonitor).usageFlow
        }
        val monitor = this.holder.source as AppUsageMonitor
        return ((monitor.installedAppsManager as Provider<*>).get() as UsageMonitor).usageFlow.map { it as ZonedDateTime }
            .flowOn(Dispatchers.IO)
    }

    public suspend fun hasNotificationPermission(value: String): Boolean {
        // Compared against 0, which is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(
            (this.holder.source as AppUsageMonitor).context as Context,
            "android.permission.POST_NOTIFICATIONS"
        ) == 0
    }

    public suspend fun readStatus(): Any? {
        return when (this.kind) {
            0 -> Settings.canDrawOverlays((this.holder.source as AppUsageMonitor).context as Context)
            4 -> {
                val monitor = this.holder.source as AppUsageMonitor
                // AdvertisingIdFetcher is the coroutine block itself and runs on the IO
                // dispatcher.
                withContext(Dispatchers.IO, AdvertisingIdFetcher(monitor, null) as suspend CoroutineScope.() -> Any?)
            }
            8 -> {
                val monitor = this.holder.source as AppUsageMonitor
                val networkCountryIso = ((monitor.telephonyManager as Provider<*>).get() as TelephonyManager).getNetworkCountryIso()
                networkCountryIso
            }
            9 -> {
                val monitor = this.holder.source as AppUsageMonitor
                val simCountryIso = ((monitor.telephonyManager as Provider<*>).get() as TelephonyManager).getSimCountryIso()
                simCountryIso
            }
            // Kind 11: true when the system exempts this app from battery optimizations.
            11 -> {
                val monitor = this.holder.source as AppUsageMonitor
                ((monitor.powerManager as Provider<*>).get() as PowerManager)
                    .isIgnoringBatteryOptimizations((monitor.context as Context).packageName)
            }
            else -> {
                val context = (this.holder.source as AppUsageMonitor).context as Context
                // 0 is AppOpsManager.MODE_ALLOWED, so an app op left in its default mode counts as
                // not granted.
                AppOpsManagerCompat.checkOrNoteProxyOp(context, context.getApplicationInfo().uid, "android:get_usage_stats", context.getPackageName()) == 0
            }
        }
    }

    /** The current time, again on each clock, date or time-zone change (kind 5). */
    @Suppress("UNCHECKED_CAST")
    public fun observeCurrentDate(): Flow<ZonedDateTime> = observeStatus() as Flow<ZonedDateTime>

    /** The status of a yes/no kind (e.g. kind 19: usage access granted). */
    public suspend fun isActive(): Boolean = readStatus() as Boolean

    /** The launchable apps (package name to label), sorted by label. */
    public fun observeInstalledApps(): Flow<List<Pair<String, String>>> = kotlinx.coroutines.flow.flow {
        val context = (this@SystemStatusSource.holder.source as AppUsageMonitor).context
        val pm = context.packageManager
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities shown in the home screen
        // launcher.
        val intent = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
        // distinctBy keeps the first activity per package, so an app with several launcher entries
        // appears once with that activity's label; sorting lowercases labels so that case does not
        // affect order.
        emit(pm.queryIntentActivities(intent, 0).map { it.activityInfo.packageName to it.loadLabel(pm).toString() }
            .distinctBy { it.first }.sortedBy { it.second.lowercase() })
    }.flowOn(Dispatchers.IO)

    /** The device monitor this source reads (kind 14: HomeViewModel asks its network client whether the device is online). */
    public val statusMonitor: AppUsageMonitor get() = this.holder.source as AppUsageMonitor
}
