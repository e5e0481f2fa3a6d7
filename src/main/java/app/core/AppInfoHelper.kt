/*
 * Builds AppInfo records for installed packages from PackageManager data, without letting
 * exceptions escape. getAppInfoByPackage looks up the package and passes its PackageInfo to
 * getAppInfo. getAppInfo reads the label through getAppLabel, the system flag and a version
 * string. When a lookup fails, getAppInfoByPackage returns an AppInfo holding only the package
 * name, while getAppInfo itself returns null on an outer error.
 */
package app.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils

abstract class AppInfoHelper {
    companion object {
        @JvmField
        val logger: StringDecryptor = StringDecryptor()

        @JvmStatic
        fun getAppInfo(context: Context, packageInfo: PackageInfo): AppInfo? {
            try {
                // This read sits outside the inner try, so a null applicationInfo reaches the
                // outer catch and the method returns null.
                val icon = packageInfo.applicationInfo!!.icon
                var appName = ""
                var versionName = ""
                var versionFlags = false

                // A failure here keeps the defaults read so far and is only logged.
                try {
                    appName = getAppLabel(context, packageInfo)
                    // The flag is true only when FLAG_SYSTEM is set, for example on preinstalled
                    // system apps.
                    versionFlags = (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    // A blank versionName falls back to the version code as text; for example, an
                    // empty name with code 42 gives "42".
                    versionName = if (TextUtils.isEmpty(packageInfo.versionName)) {
                        packageInfo.versionCode.toString()
                    } else {
                        packageInfo.versionName.toString()
                    }
                } catch (e: Exception) {
                    logger.logError()
                }

                return AppInfo(
                    packageInfo.packageName,
                    appName,
                    versionName,
                    packageInfo.firstInstallTime,
                    packageInfo.lastUpdateTime,
                    versionFlags
                ).apply {
                    // An icon resource id of 0 means the package declares no icon.
                    hasIcon = icon != 0
                }
            } catch (t: Throwable) {
                return null
            }
        }

        @JvmStatic
        fun getAppInfoByPackage(context: Context, pkg: String): AppInfo? {
            try {
                val packageManager = context.packageManager
                val packageInfo = try {
                    packageManager.getPackageInfo(pkg, PackageManager.GET_META_DATA)
                } catch (e: PackageManager.NameNotFoundException) {
                    logger.logNotFound()
                    // Unknown packages still get a record: the name, null label and version, zero
                    // times and no system flag.
                    return AppInfo(pkg, null, null, 0, 0, false)
                }
                return getAppInfo(context, packageInfo) ?: run {
                    AppInfo(pkg, null, null, 0, 0, false)
                }
            } catch (t: Throwable) {
                return AppInfo(pkg, null, null, 0, 0, false)
            }
        }

        @JvmStatic
        fun getAppLabel(context: Context, packageInfo: PackageInfo): String {
            return try {
                context.packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()
            } catch (e: Exception) {
                // If the label can't be loaded, the package name stands in for it.
                packageInfo.applicationInfo!!.packageName
            }
        }
    }
}
