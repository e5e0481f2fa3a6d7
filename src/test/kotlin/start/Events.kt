package start

import android.app.AlarmManager
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowBroadcastReceiver
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowService
import org.robolectric.shadows.ShadowSystemClock

/**
 * The device's events around the app (host side only), each a step of the start command: other apps installed and
 * in front, the screen, a call, another app's notification, time passing (alarms due, work due), a push, boot and
 * update, a widget host; and the services the app starts, run as the system runs them.
 */
object Events {
    /** The home screen's package (`front:home`). */
    const val HOME = "com.android.launcher3"

    /** The package whose activity is in front (the app's own at the start). */
    var front: String? = null

    private val services = linkedMapOf<String, ServiceController<out Service>>()
    private var startId = 0
    private val lastStart = mutableMapOf<String, Int>()
    private var nextWidget = 1
    private var nextNotification = 1

    /** `install:PACKAGE/LABEL`: another app installed, with a launcher activity; the system tells of the new package. */
    fun install(app: Application, arg: String) {
        val parts = arg.split('/', limit = 2)
        val (pkg, label) = parts[0] to parts.getOrElse(1) { parts[0] }
        host.installLaunchableApps(app, pkg to label)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        println("(installed $pkg, '$label')")
    }

    /** `front:PACKAGE`: that app comes to the front (usage events at the current time); the one in front leaves it. */
    fun toFront(app: Application, arg: String) {
        val pkg = if (arg == "home") HOME else arg
        val now = WallClock.currentTimeMillis()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        front?.let { usage.addEvent(it, now, UsageEvents.Event.ACTIVITY_PAUSED) }
        usage.addEvent(pkg, now, UsageEvents.Event.ACTIVITY_RESUMED)
        front = pkg
    }

    /** `screen:off` / `screen:on` / `unlock`: the power and keyguard state, the broadcasts and usage events of each. */
    fun screen(app: Application, what: String) {
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        val keyguard = shadowOf(app.getSystemService(KeyguardManager::class.java))
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = WallClock.currentTimeMillis()
        when (what) {
            "off" -> {
                power.setIsInteractive(false); keyguard.setKeyguardLocked(true)
                usage.addEvent("android", now, UsageEvents.Event.SCREEN_NON_INTERACTIVE)
                usage.addEvent("android", now, UsageEvents.Event.KEYGUARD_SHOWN)
                app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            }
            "on" -> {
                power.setIsInteractive(true)
                usage.addEvent("android", now, UsageEvents.Event.SCREEN_INTERACTIVE)
                app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
            }
            "unlock" -> {
                power.setIsInteractive(true); keyguard.setKeyguardLocked(false)
                usage.addEvent("android", now, UsageEvents.Event.KEYGUARD_HIDDEN)
                app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
            }
            else -> error("unknown step: screen:$what")
        }
    }

    /** `call:NUMBER`: an incoming call rings (the phone state and its broadcast); [ended] once it is over. */
    fun ring(app: Application, number: String) = callState(app, TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, number)

    fun ended(app: Application, number: String) = callState(app, TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, number)

    private fun callState(app: Application, state: Int, extra: String, number: String) {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(state, number)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, extra).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
    }

    /** The app's notification listeners, bound (created and connected) as the system binds them once access is granted. */
    fun listeners(app: Application): List<NotificationListenerService> =
        Device.listeners(app).filter {
            app.getSystemService(android.app.NotificationManager::class.java)!!.isNotificationListenerAccessGranted(it)
        }.map { component ->
            services[component.className]?.get() as? NotificationListenerService ?: run {
                val c = Robolectric.buildService(Class.forName(component.className) as Class<Service>).create()
                services[component.className] = c
                (c.get() as NotificationListenerService).also { it.onListenerConnected() }
            }
        }

    /** `notify:PACKAGE/TITLE/TEXT`: another app posts a notification; the app's listener hears of it, when it has access. */
    fun notify(app: Application, arg: String) {
        val parts = arg.split('/', limit = 3)
        val pkg = parts[0]
        val listening = listeners(app)
        if (listening.isEmpty()) { println("(notification from $pkg: the app has no notification access)"); return }
        val notification = Notification.Builder(app, "default").setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(parts.getOrElse(1) { "" }).setContentText(parts.getOrElse(2) { "" }).build()
        val sbn = StatusBarNotification(pkg, pkg, nextNotification++, null, Process.myUid() + 1, 0, notification,
            Process.myUserHandle(), null, WallClock.currentTimeMillis())
        for (listener in listening) {
            Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(sbn)
            listener.onNotificationPosted(sbn)
        }
    }

    /**
     * `pass:MINUTES`: time passes minute by minute: the clocks move (SystemClock, and with it [WallClock]), the app's alarms that come due are sent, and the
     * work and callbacks due on the main thread run.
     */
    fun pass(app: Application, minutes: Int, idle: () -> Unit) {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        repeat(minutes) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
            while (true) {
                val due = alarms.scheduledAlarms.firstOrNull {
                    val now = if (it.type == AlarmManager.RTC || it.type == AlarmManager.RTC_WAKEUP) WallClock.currentTimeMillis() else SystemClock.elapsedRealtime()
                    it.triggerAtTime <= now
                } ?: break
                val rtc = due.type == AlarmManager.RTC || due.type == AlarmManager.RTC_WAKEUP
                val intent = due.operation?.let { shadowOf(it).savedIntent }
                println("(alarm due${if (rtc) " at " + java.time.Instant.ofEpochMilli(due.triggerAtTime) else ""}: ${intent ?: due.onAlarmListener}" +
                    "${intent?.extras?.let { e -> " " + e.keySet().associateWith { e.get(it) } } ?: ""})")
                alarms.fireAlarm(due)
                idle()
                // as on a phone, the receivers' work (goAsync) runs at the alarm's time: the clock moves on once it is done
                if (intent != null && worked(app, intent)) idle()
            }
            idle()
        }
    }

    /** Waits in real time, the device's clock standing, until the receivers of [intent] that went async finish (10 s at most); false when none did. */
    private fun worked(app: Application, intent: Intent): Boolean {
        val receivers = intent.component?.let { c -> shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filter { it.javaClass.name == c.className } }
            ?: shadowOf(app).getReceiversForIntent(intent)
        val pending = receivers.mapNotNull { Shadow.extract<ShadowBroadcastReceiver>(it).originalPendingResult }
            .map { Shadow.extract<ShadowBroadcastPendingResult>(it).future }
        val end = System.nanoTime() + 10_000_000_000
        while (pending.any { !it.isDone } && System.nanoTime() < end) { Thread.sleep(10); shadowOf(android.os.Looper.getMainLooper()).idle() }
        return pending.isNotEmpty()
    }

    private var date: java.time.LocalDate? = null

    /** As the device's clock passes midnight (`pass:`, `wait:`), the system tells of the new date (ACTION_DATE_CHANGED), as a phone does. */
    fun midnight(app: Application) {
        val today = java.time.Instant.ofEpochMilli(WallClock.currentTimeMillis()).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        if (date != null && today != date) {
            println("(the date changes: $today)")
            app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        }
        date = today
    }

    /** The notifications in the shade, by tag and id, each with what was printed of it. */
    private val shade = mutableMapOf<Pair<String?, Int>, String>()

    /** Prints each notification the app posts (its channel, title and text) once it is posted, and again when it changes. */
    fun posted(app: Application) {
        val nm = app.getSystemService(android.app.NotificationManager::class.java)!!
        val active = nm.activeNotifications
        shade.keys.retainAll(active.map { it.tag to it.id }.toSet())
        for (sbn in active) {
            val e = sbn.notification.extras
            val shown = "channel ${sbn.notification.channelId}: ${e.getCharSequence(Notification.EXTRA_TITLE)} / ${e.getCharSequence(Notification.EXTRA_TEXT)}"
            if (shade.put(sbn.tag to sbn.id, shown) == shown) continue
            println(if (nm.areNotificationsEnabled()) "(notification $shown)" else "(notification not shown, the app may not post notifications: $shown)")
        }
    }

    /** `tap:TEXT` on a notification in the shade whose title or text shows TEXT: its content intent is sent (an auto-cancel one leaves the shade); false when none shows it. */
    fun tapNotification(app: Application, text: String): Boolean {
        val nm = app.getSystemService(android.app.NotificationManager::class.java)!!
        if (!nm.areNotificationsEnabled()) return false
        val sbn = nm.activeNotifications.lastOrNull { sbn ->
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { sbn.notification.extras.getCharSequence(it)?.contains(text, ignoreCase = true) == true }
        } ?: return false
        val content = sbn.notification.contentIntent
        println("(notification tapped: ${shade[sbn.tag to sbn.id]}; ${content?.let { shadowOf(it).savedIntent } ?: "it has no content intent"})")
        content?.send()
        if (sbn.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) nm.cancel(sbn.tag, sbn.id)
        return true
    }

    private fun messaging(app: Application): FirebaseMessagingService {
        val name = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
            .mapNotNull { runCatching { Class.forName(it.name) }.getOrNull() }.first { FirebaseMessagingService::class.java.isAssignableFrom(it) }.name
        return services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>).create() }.get() as FirebaseMessagingService
    }

    /** `push:key=value,...`: a data message for the app's messaging service. */
    fun push(app: Application, arg: String) {
        val data = Bundle()
        arg.split(',').filter { '=' in it }.forEach { data.putString(it.substringBefore('='), it.substringAfter('=')) }
        data.putString("google.message_id", "start-${System.currentTimeMillis()}")
        messaging(app).onMessageReceived(RemoteMessage(data))
    }

    /** `token:TOKEN`: the messaging service is given a new push token. */
    fun token(app: Application, token: String) = messaging(app).onNewToken(token)

    /** `boot` (BOOT_COMPLETED) and `update` (MY_PACKAGE_REPLACED), to the app's receivers. */
    fun broadcast(app: Application, action: String) = app.sendBroadcast(Intent(action).setPackage(app.packageName))

    /** `widgets`: a home-screen host binds one widget of each of the app's providers, asks for an update and prints them. */
    fun widgets(app: Application) {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val receivers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_RECEIVERS or PackageManager.GET_META_DATA).receivers.orEmpty()
            .filter { it.metaData?.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) == true }
        for (r in receivers) {
            val id = nextWidget++
            val component = ComponentName(r.packageName, r.name)
            manager.addBoundWidget(id, android.appwidget.AppWidgetProviderInfo().apply { provider = component })
            app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        }
    }

    /** The widgets the host holds, each with the texts of its current views. */
    fun widgetViews(app: Application): Map<Int, android.view.View?> {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        return (1 until nextWidget).associateWith { runCatching { manager.getViewFor(it) }.getOrNull() }
    }

    /** Starts the services the app asked to start (created once, each start a command) and ends those that stopped. */
    fun runServices(app: Application) {
        val shadow = shadowOf(app)
        while (true) {
            val intent = shadow.nextStartedService ?: break
            val cls = intent.component?.className ?: continue
            if (intent.component?.packageName != app.packageName) continue
            val c = services.getOrPut(cls) { Robolectric.buildService(Class.forName(cls) as Class<Service>, intent).create() }
            c.withIntent(intent).startCommand(0, ++startId)
            lastStart[cls] = startId
            println("(service ${cls.substringAfterLast('.')} started${intent.action?.let { ": $it" } ?: ""})")
        }
        while (true) {
            val intent = shadow.nextStoppedService ?: break
            intent.component?.className?.let { cls -> services.remove(cls)?.destroy()?.also { println("(service ${cls.substringAfterLast('.')} stopped)") } }
        }
        for ((cls, c) in services.entries.toList()) {
            val s = Shadow.extract<ShadowService>(c.get())
            // as a phone's system: a stopSelf(id) naming an older start than the latest is ignored
            val id = maxOf(s.stopSelfId, s.stopSelfResultId)
            if (s.isStoppedBySelf && (id == 0 || id == lastStart[cls])) { services.remove(cls); c.destroy(); println("(service ${cls.substringAfterLast('.')} stopped itself)") }
        }
    }
}
