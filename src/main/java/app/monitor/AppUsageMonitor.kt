package app.monitor

import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.PowerManager
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import app.device.UsageExporter
import app.device.UsageMonitor
import dagger.Lazy
import device.DeviceInfo

/**
 * The device's services, as the application's component fills them in (AppComponent2
 * .provideAppDependencies); the data sources read them through their TaggedHolder.
 */
class AppUsageMonitor(@JvmField val kind: Int) {
    lateinit var context: Context
    lateinit var telephonyManager: Lazy<TelephonyManager>
    lateinit var powerManager: Lazy<PowerManager>
    lateinit var usageStatsManager: Lazy<UsageStatsManager>
    lateinit var telecomManager: Lazy<TelecomManager>
    lateinit var dataExportManager: Lazy<UsageExporter>
    lateinit var connectivityManager: Lazy<ConnectivityManager>
    lateinit var accessTokenInvalidatedEventManager: Lazy<DeviceInfo>
    lateinit var handler: Handler
    lateinit var installedAppsManager: Lazy<UsageMonitor>

    /** The network status client (SystemStatusSource kind 14). */
    val client: NetworkStatusClient get() = NetworkStatusClient(connectivityManager)

    // Packages known before asking the package manager: launchers (IsHomePackage) and
    // dialers (DialerAvailabilityCheck). The first commit fills them from a lambda group it
    // doesn't hold; the package-manager checks beside them do the work.
    @JvmField val homePackages: kotlin.Lazy<Set<String>> = lazy { emptySet() }
    @JvmField val packages: kotlin.Lazy<List<String>> = lazy { emptyList() }
}
