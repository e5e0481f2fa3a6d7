/*
 * Decides whether a package acts as a home launcher. A package listed in the monitor's
 * homePackages value counts at once; otherwise, unless it is Settings, it counts when the package
 * manager resolves a MAIN/HOME/DEFAULT intent limited to that package.
 */
package app.device

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

class IsHomePackage(private val monitor: app.monitor.AppUsageMonitor, private val packageName: String) {
    suspend operator fun invoke(): Boolean {
        // Settings is never treated as a home app
        return packageName in monitor.homePackages.value || (packageName != "com.android.settings" && Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addCategory(Intent.CATEGORY_DEFAULT)
            setPackage(packageName)
        }.let {
            // API 33 and above take the ResolveInfoFlags overload; older levels take plain int
            // flags, and 0 in both means no extra flags.
            val resolveInfo = if (Build.VERSION.SDK_INT >= 33) {
                monitor.context.packageManager.resolveActivity(it, PackageManager.ResolveInfoFlags.of(0))
            } else {
                monitor.context.packageManager.resolveActivity(it, 0)
            }
            resolveInfo != null
        })
    }
}
