/*
 * Finds the display label of an installed app from its package name, using the context of the
 * AppUsageMonitor behind holder. It prefers the package's non-localized label and otherwise reads
 * its label resource; any exception, such as an unknown package, ends in null.
 */
package app.data5

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Build
import android.content.pm.PackageManager
import app.monitor.AppUsageMonitor
import app.state.DeviceStateProvider

public final class AppLabelResolver(public val holder: DeviceStateProvider) {

    public suspend fun resolveAppLabel(packageName: String): String? {
        val context = (this.holder.source as AppUsageMonitor).context as Context
        val result = runCatching {
            val resources: Resources = if (context.getPackageName() == packageName) {
                context.getResources()
            } else {
                context.getPackageManager().getResourcesForApplication(packageName)
            }
            // API 33 added the PackageInfoFlags overload; older versions take plain int flags,
            // here none.
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                context.getPackageManager().getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                context.getPackageManager().getPackageInfo(packageName, 0)
            }
            val applicationInfo: ApplicationInfo? = packageInfo.applicationInfo
            if (applicationInfo != null) {
                applicationInfo.nonLocalizedLabel?.toString() ?: resources.getString(applicationInfo.labelRes)
            } else {
                null
            }
        }
        // Only a String result is returned; failures and a null label both end in null.
        if (result.getOrNull() is String) {
            return result.getOrNull()
        }
        return null
    }
}
