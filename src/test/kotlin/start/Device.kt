package start

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.PowerManager
import android.provider.Settings
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.android.controller.ContentProviderController
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings

/**
 * The phone's part around the app (host side only): the state a device has when the app is installed, the system's
 * settings screens and runtime permission prompt the app opens, each answered by a `grant` or `deny` step.
 */
object Device {
    /** The settings app that answers the settings intents the app starts. */
    const val SETTINGS = "com.android.settings"

    /** What each settings screen grants (by its intent action), as the user would switch it on there. */
    private val screens = listOf(
        Settings.ACTION_USAGE_ACCESS_SETTINGS to "usage access",
        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS to "battery optimisation off",
        Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS to "battery optimisation off",
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION to "display over other apps",
        Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS to "notification access",
        Settings.ACTION_APP_NOTIFICATION_SETTINGS to "the app's notifications",
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "app info (its permissions)",
    ).toMap()

    /** A normal (install-time) permission a phone grants as it installs the app; Robolectric leaves them to the host. */
    private val installTime = listOf(
        Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK,
        Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_SPECIAL_USE,
        Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
        Manifest.permission.SCHEDULE_EXACT_ALARM,
    )

    /** Before the Application starts: the manifest's install-time permissions, granted (the app starts lazily). */
    fun installed() {
        val shadow = Shadow.extract<Any>(InstrumentationRegistry.getInstrumentation())
        shadow.javaClass.getDeclaredMethod("grantPermissions", Array<String>::class.java).apply { isAccessible = true }
            .invoke(shadow, installTime.toTypedArray())
    }

    /**
     * Once the Application object is there (before androidx.startup's initializers): the process is the app's main one,
     * the network is up, special accesses are off as on a new install, and a settings app answers the settings intents.
     */
    fun started(app: Application) {
        // WorkManager runs workers only in the app's default process (the one named as the package)
        app.applicationInfo.processName = app.packageName
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        cm.activeNetwork?.let { network ->
            shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().apply {
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            })
        }
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
        // from Android 13 an app posts notifications once the user allows them
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        ShadowSettings.setCanDrawOverlays(false)
        val pm = shadowOf(app.packageManager)
        // the device's home app (`front:home`), installed as a phone has it: its label and its home activity
        pm.installPackage(android.content.pm.PackageInfo().apply {
            packageName = Events.HOME
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = Events.HOME; nonLocalizedLabel = "Launcher3" }
        })
        val home = ComponentName(Events.HOME, "${Events.HOME}.Launcher")
        pm.addActivityIfNotPresent(home)
        pm.addIntentFilterForActivity(home, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        for (action in screens.keys) {
            val component = ComponentName(SETTINGS, "$SETTINGS.${action.substringAfterLast('.')}")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("package")
            })
            pm.addIntentFilterForActivity(component, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    /** The manifest's content providers, created as the system creates them for the app's process (by init order). */
    fun providers(app: Application) {
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers.orEmpty()
        for (p in providers.sortedByDescending { it.initOrder }) {
            try {
                // with the manifest's entry (its meta-data, grantUriPermissions)
                ContentProviderController.of(Class.forName(p.name).getDeclaredConstructor().newInstance() as ContentProvider).create(p)
            } catch (e: Throwable) {
                println("(provider ${p.name} failed: $e)")
            }
        }
    }

    private val told = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** Tells each network callback the app registered that the (default) network is available, once, as the system does. */
    fun network(app: Application) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork ?: return
        for (callback in shadowOf(cm).networkCallbacks.toList()) {
            if (!told.add(callback)) continue
            callback.onAvailable(network)
            cm.getNetworkCapabilities(network)?.let { callback.onCapabilitiesChanged(network, it) }
        }
    }

    /** A screen of the system's in front of the app: a settings screen or the permission prompt. */
    sealed class Screen(val title: String) {
        class Settings(val intent: Intent, title: String) : Screen("settings: $title")
        class Prompt(val request: ShadowActivity.PermissionsRequest, val activity: Activity) :
            Screen("permission prompt: allow ${request.requestedPermissions.joinToString { it.substringAfterLast('.') }}?")
    }

    /** The settings screen an intent opens, or null when it isn't one the settings app answers. */
    fun settingsScreen(app: Application, intent: Intent): Screen? {
        val resolved = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return null
        if (resolved.packageName != SETTINGS) return null
        return Screen.Settings(intent, screens[intent.action] ?: intent.action.orEmpty())
    }

    private val denied = mutableSetOf<String>()

    /** The user grants ([allow]) or refuses what [screen] grants; the screen closes (the app comes back). */
    fun answer(app: Application, screen: Screen, allow: Boolean) {
        when (screen) {
            is Screen.Prompt -> {
                val perms = screen.request.requestedPermissions
                if (allow) grant(app, *perms) else { shadowOf(app).denyPermissions(*perms); denied += perms }
                val result = IntArray(perms.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
                // the prompt finishes with its result to the request that Activity.requestPermissions started for it
                shadowOf(screen.activity).receiveResult(screen.activity.packageManager.buildRequestPermissionsIntent(perms), Activity.RESULT_OK,
                    Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, result))
            }
            is Screen.Settings -> if (allow) when (screen.intent.action) {
                Settings.ACTION_USAGE_ACCESS_SETTINGS -> shadowOf(app.getSystemService(AppOpsManager::class.java))
                    .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS ->
                    shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> ShadowSettings.setCanDrawOverlays(true)
                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS -> listeners(app).forEach { listener ->
                    val nm = app.getSystemService(NotificationManager::class.java)
                    shadowOf(nm).setNotificationListenerAccessGranted(listener, true)
                    val enabled = Settings.Secure.getString(app.contentResolver, "enabled_notification_listeners").orEmpty()
                    Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
                        (enabled.split(':').filter(String::isNotEmpty) + listener.flattenToString()).distinct().joinToString(":"))
                }.also { Events.listeners(app) } // the system binds the listener once access is granted, not at its first notification
                Settings.ACTION_APP_NOTIFICATION_SETTINGS -> grant(app, Manifest.permission.POST_NOTIFICATIONS)
                // the app's info page: its permissions, switched on there (those refused at the prompt)
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS -> { grant(app, *denied.toTypedArray()); denied.clear() }
            }
        }
    }

    private fun grant(app: Application, vararg perms: String) {
        shadowOf(app).grantPermissions(*perms)
        denied -= perms.toSet()
        if (Manifest.permission.POST_NOTIFICATIONS in perms) shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
    }

    /** The manifest's notification listeners (services guarded by BIND_NOTIFICATION_LISTENER_SERVICE). */
    fun listeners(app: Application): List<ComponentName> =
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
            .filter { it.permission == Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE }
            .map { ComponentName(it.packageName, it.name) }

    /** The activity's controller pauses and stops while a system screen covers it (a prompt only pauses it). */
    fun cover(controller: ActivityController<*>, prompt: Boolean) {
        controller.pause()
        if (!prompt) controller.stop()
    }

    fun uncover(controller: ActivityController<*>, prompt: Boolean) {
        val state = (controller.get() as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState
        if (!prompt && state == androidx.lifecycle.Lifecycle.State.CREATED) controller.restart()
        if (state != androidx.lifecycle.Lifecycle.State.RESUMED) controller.resume()
    }
}
