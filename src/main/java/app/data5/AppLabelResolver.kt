package app.data5

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Build
import androidx.core.text.util.a_2
import app.monitor.AppUsageMonitor
import app.state.DeviceStateProvider
import app.util2.Validate

public final class AppLabelResolver(public val holder: DeviceStateProvider) : Validate() {

    /**
     * Any failure is caught by runCatching and yields null, such as an uninstalled package or a
     * labelRes of 0 that getString cannot find.
     */
    public suspend fun resolveAppLabel(packageName: String): String? {
        val context = (this.holder.source as AppUsageMonitor).context as Context
        val result = runCatching {
            // The app's own label comes from its own resources, without a package manager lookup.
            val resources: Resources = if (context.getPackageName() == packageName) {
                context.getResources()
            } else {
                context.getPackageManager().getResourcesForApplication(packageName)
            }
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                context.getPackageManager().getPackageInfo(packageName, a_2.e())
            } else {
                context.getPackageManager().getPackageInfo(packageName, 0)
            }
            val applicationInfo: ApplicationInfo? = packageInfo.applicationInfo
            if (applicationInfo != null) {
                resources.getString(applicationInfo.labelRes)
            } else {
                null
            }
        }
        if (result.getOrNull() is String) {
            return result.getOrNull()
        }
        return null
    }
}
