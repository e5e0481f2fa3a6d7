package start

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Run by [Start]; its name keeps it out of `mvn verify`. Its runner moves the app's wall clock with the device's ([WallClock]). */
@RunWith(WallClockRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the Application starts when the run first asks for it, after the host installed the app (Device.installed)
@LazyApplication(LazyApplication.LazyLoad.ON)
// the device has a common phone's screen (the tests keep Robolectric's default)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp", shadows = [HostAppWidgetManager::class, HostRecreate::class, host.DeviceCredentialService::class])
class StartRun {
    private val controllers = ArrayDeque<ActivityController<out Activity>>()
    /** The open activities; one that the app recreated (AppCompat does on a night-mode change) is its new instance, in its place ([recreate]). */
    private val activities get() = controllers.map { it.get() }
    private var shot = 0
    /** A screen of the system's in front of the app (a settings screen, the permission prompt), until `grant` or `deny`. */
    private var system: Device.Screen? = null
    private var lastPrompt: Any? = null
    /** The app's activity is covered by another app in front or by the screen being off (`front:`, `screen:off`). */
    private var away: String? = null
    /** The activities started for a result, each with its caller and the intent that started it: the caller gets the result when it finishes. */
    private val resultTo = HashMap<Activity, Pair<Activity, android.content.Intent>>()
    /** The intent of the shortcut that the app's shortcut activity handed to the launcher (`open:shortcut`). */
    private var shortcut: android.content.Intent? = null

    @Test
    fun run() {
        // the device's wall clock starts at the real time now
        WallClock.currentTimeMillis()
        // frames come only at the vsync times that the idling reaches, so the clock moves by the time the steps give:
        // Robolectric's choreographer otherwise advances the clock for each frame asked for and runs it at once (an
        // animation, the block screen's ring, moved it on by minutes; a popup, which asks for a frame in each frame,
        // kept the looper from ever being idle)
        ShadowChoreographer.setPaused(true)
        // AppCompat reads the build fingerprint once (its delegate's class): on Robolectric's ("robolectric") it sets its night
        // mode in the resources that the activity shares with the application, whose "system" mode then stays dark after the
        // switch is turned off. It reads a device's; the rest of the run keeps Robolectric's (Compose's lazy lists prefetch no
        // items on it, which the printed screen would show).
        val fingerprint = android.os.Build.FINGERPRINT
        org.robolectric.shadows.ShadowBuild.setFingerprint("host/start/device:15/AP3A/1:user/release-keys")
        Class.forName("androidx.appcompat.app.AppCompatDelegateImpl", true, javaClass.classLoader)
        org.robolectric.shadows.ShadowBuild.setFingerprint(fingerprint)
        Device.installed()
        HostRecreate.relaunch = ::recreate
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        Device.started(app)
        // The host's part the manifest asks for: its content providers (androidx.startup's runs the app's
        // initializers; Robolectric creates no manifest provider by itself).
        Device.providers(app)
        // The host's part a device has: an android_id (the registration reads it).
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5a7e0c0ffee00001")
        // and its push (FCM) registration, which the app hands its server after a login.
        host.givePushToken(app, "push-5a7e0c0ffee00001")
        // Logcat keeps what Firebase Analytics logs (its "FA" tag); the run prints the app's events at its end.
        org.robolectric.shadows.ShadowLog.setLoggable("FA", android.util.Log.VERBOSE)
        // Room's multi-instance invalidation service is no component Robolectric can bind (the database's client would fail on it).
        org.robolectric.Shadows.shadowOf(app).declareComponentUnbindable(
            android.content.ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        println("Component: ${(app as? dagger.hilt.internal.GeneratedComponentManagerHolder)?.generatedComponent()?.javaClass?.name}")
        var steps = System.getProperty("start.steps").orEmpty().split("\u0001").filter { it.isNotBlank() }
        // `referrer:QUERY` first: the Play Store holds the link the app was installed from (the reward tracker reads it).
        steps.firstOrNull()?.takeIf { it.startsWith("referrer:") }?.let { step ->
            host.givePlayInstallReferrer(app, step.removePrefix("referrer:"))
            steps = steps.drop(1)
        }
        // `activity:NAME` first starts that manifest activity (".BlockActivity" is in the app's package) instead of the launcher.
        val launch = steps.firstOrNull()?.takeIf { it.startsWith("activity:") }?.let { step ->
            steps = steps.drop(1)
            val name = step.removePrefix("activity:").let { if (it.startsWith(".")) app.packageName + it else it }
            // an activity that makes shortcuts is started as a launcher's shortcut picker starts it (for a result)
            val picker = app.packageManager.queryIntentActivities(android.content.Intent(android.content.Intent.ACTION_CREATE_SHORTCUT).setPackage(app.packageName), 0)
                .any { it.activityInfo.name == name }
            android.content.Intent(if (picker) android.content.Intent.ACTION_CREATE_SHORTCUT else null).setClassName(app, name)
        } ?: app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity in the manifest")
        val activityClass = try {
            Class.forName(launch.component!!.className)
        } catch (e: ClassNotFoundException) {
            error("${launch.component!!.className} is not in the build yet (README: Start the program)")
        }
        controllers.addLast(Robolectric.buildActivity(activityClass as Class<Activity>, launch).setup())
        if (launch.action == android.content.Intent.ACTION_CREATE_SHORTCUT) pickedShortcut(controllers.last().get())
        Events.toFront(app, app.packageName)
        settle()
        show("start")
        for (step in steps) {
            when {
                step.startsWith("tap:") -> tap(step.removePrefix("tap:"))
                step.startsWith("type:") -> type(step.removePrefix("type:"))
                step == "grant" || step == "deny" -> answer(step == "grant")
                step.startsWith("scroll:") -> scroll(step.removePrefix("scroll:"))
                step == "swipe:left" || step == "swipe:right" -> sideways(step == "swipe:right")
                step == "back" && system != null -> answer(false)
                step.startsWith("install:") -> Events.install(app, step.removePrefix("install:"))
                step.startsWith("front:") -> front(step.removePrefix("front:"))
                step.startsWith("screen:") || step == "unlock" -> screen(step.removePrefix("screen:"))
                step.startsWith("call:") -> step.removePrefix("call:").let { n ->
                    Events.ring(app, n); settle(); println("(call from $n rings, then the caller hangs up)"); Events.ended(app, n)
                }
                step.startsWith("notify:") -> Events.notify(app, step.removePrefix("notify:"))
                // the app's checks that run each second on its own threads see the device as it is before its clock moves on
                step.startsWith("pass:") -> { pass(1000); Events.pass(app, step.removePrefix("pass:").toInt()) { Events.runServices(app); idle(100) }
                    host.workTimePasses(app, step.removePrefix("pass:").toInt()); pass(1000) }
                step.startsWith("push:") -> Events.push(app, step.removePrefix("push:"))
                step.startsWith("token:") -> Events.token(app, step.removePrefix("token:"))
                // the phone's accounts: a Google account (the credential service answers the app's sign-in with it) and a Facebook login
                step.startsWith("google:") -> host.DeviceCredentialService.googleAccount = step.removePrefix("google:")
                step.startsWith("facebook:") -> host.facebookAccount = step.removePrefix("facebook:")
                step.startsWith("open:") -> open(app, step.removePrefix("open:"))
                // IFTTT's side: a command for the account's devices on the server, then the server's push
                step.startsWith("ifttt:") -> { (System.getProperties()["start.ifttt"] as java.util.function.Consumer<String>).accept(step.removePrefix("ifttt:"))
                    println("(IFTTT's command is queued on the server for the account's devices, which it pushes type=SYNC)"); Events.push(app, "type=SYNC"); pass(1000) }
                // the providers update on their own threads
                step == "server" -> println((System.getProperties()["start.server"] as java.util.function.Supplier<*>).get())
                step == "widgets" -> { Events.widgets(app); pass(1000) }
                step == "boot" || step == "update" -> { Events.broadcast(app, if (step == "boot") android.content.Intent.ACTION_BOOT_COMPLETED else android.content.Intent.ACTION_MY_PACKAGE_REPLACED); pass(1000) }
                step == "back" -> back()
                // the app's network calls and IO work run on real threads: the time passes for them too
                step.startsWith("wait:") -> pass(step.removePrefix("wait:").toLong())
                else -> error("unknown step: $step")
            }
            settle()
            show(step)
        }
        println("== analytics events logged: " + org.robolectric.shadows.ShadowLog.getLogs()
            .mapNotNull { Regex("Logging event: origin=app,name=(\\w+)").find(it.msg ?: "")?.groupValues?.get(1) }.joinToString(", "))
    }

    /** What the shortcut activity [a], started by the launcher's shortcut picker, hands back: the launcher keeps the shortcut. */
    private fun pickedShortcut(a: Activity) {
        val result = shadowOf(a).resultIntent
        @Suppress("DEPRECATION")
        shortcut = result?.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT)
        @Suppress("DEPRECATION")
        println("(handed back to the launcher: ${if (shadowOf(a).resultCode == Activity.RESULT_OK) "RESULT_OK" else "RESULT_CANCELED"}, shortcut " +
            "'${result?.getStringExtra(android.content.Intent.EXTRA_SHORTCUT_NAME)}' opening $shortcut ${shortcut?.data ?: ""})")
    }

    /** `open:shortcut` taps the shortcut the app handed the launcher; `open:widget/TEXT` taps the widget's view that shows TEXT. */
    private fun open(app: android.app.Application, what: String) {
        if (what == "shortcut") {
            val intent = shortcut ?: error("the launcher holds no shortcut of the app (`activity:` its shortcut activity first)")
            println("(the launcher starts the shortcut's intent: $intent ${intent.data})")
            app.startActivity(intent)
            return
        }
        val text = what.removePrefix("widget/")
        val v = Events.widgetViews(app).values.filterNotNull().flatMap { w -> widgetViews(w) }.firstOrNull { (it as? TextView)?.text?.toString().equals(text, ignoreCase = true) || it.contentDescription?.toString().equals(text, ignoreCase = true) }
            ?: error("no widget shows '$text' (`widgets` places them)")
        generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick() ?: error("'$text' on the widget takes no click")
        println("(the widget's click sends the app's intent: ${shadowOf(app).peekNextStartedActivity()?.let { "$it ${it.data}" }})")
    }

    private fun widgetViews(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { widgetViews(g.getChildAt(it)) } } ?: emptyList())

    /** A finished activity that was started for a result hands it back to its caller, as the system does. */
    private fun handBack() {
        for (c in controllers.filter { it.get().isFinishing && it.get() in resultTo }) {
            val (caller, intent) = resultTo.remove(c.get())!!
            val code = shadowOf(c.get()).resultCode
            println("(${c.get().javaClass.simpleName} finished: ${if (code == Activity.RESULT_OK) "RESULT_OK" else "RESULT_CANCELED"} back to ${caller.javaClass.simpleName})")
            controllers.remove(c); destroy(c)
            shadowOf(caller).receiveResult(intent, code, shadowOf(c.get()).resultIntent)
        }
    }

    /** `front:PACKAGE` (`front:home`): that app comes to the front; the app's activity stops, or comes back when it is the app's. */
    private fun front(pkg: String) {
        val app = RuntimeEnvironment.getApplication()
        Events.toFront(app, pkg)
        // the app's icon with none of its activities open starts its launcher activity
        if (pkg == app.packageName && controllers.isEmpty()) { away = null; app.startActivity(app.packageManager.getLaunchIntentForPackage(pkg)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        else if (pkg == app.packageName) comeBack() else if (away == null) { controllers.lastOrNull()?.let { Device.cover(it, prompt = false) }; away = Events.front }
        else away = Events.front
    }

    /** `screen:off` stops the app's activity; `unlock` brings it back when the app was in front. */
    private fun screen(what: String) {
        val app = RuntimeEnvironment.getApplication()
        Events.screen(app, what)
        // the app's own threads (its service's) answer the screen coming on in real time, as on a device
        if (what == "on") pass(500)
        when {
            what == "off" && away == null -> { controllers.lastOrNull()?.let { Device.cover(it, prompt = false) }; away = "the screen is off" }
            what == "off" -> away = "the screen is off"
            // the screen comes on at the keyguard (the lock page, when the app starts one, comes in front of it)
            what == "on" && away == "the screen is off" -> away = "the keyguard is in front of the app"
            what == "unlock" && Events.front == app.packageName -> comeBack()
            what == "unlock" -> away = Events.front
        }
    }

    private fun comeBack() {
        if (away == null) return
        away = null
        top()
        controllers.lastOrNull()?.let { Device.uncover(it, prompt = false) }
    }

    /**
     * The system relaunches [old] (Activity.recreate) as a device does: the old instance is stopped, saves its state, hands
     * on what it keeps across the change (its view models) and is destroyed; a new instance, with the same intent, the
     * system's configuration (the app's own night mode comes from AppCompat in the activity) and that state, is brought back
     * to where the old one was, and takes its place in the run.
     */
    private fun recreate(old: Activity) {
        val i = controllers.indexOfFirst { it.get() === old }.takeIf { it >= 0 } ?: return
        val was = (old as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState ?: androidx.lifecycle.Lifecycle.State.RESUMED
        org.robolectric.util.ReflectionHelpers.setField(Activity::class.java, old, "mChangingConfigurations", true)
        if (was.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) controllers[i].pause()
        if (was.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) controllers[i].stop()
        val state = android.os.Bundle().also { controllers[i].saveInstanceState(it) }
        val kept = org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, old, "retainNonConfigurationInstances")
        controllers[i].destroy()
        val new = Robolectric.buildActivity(old.javaClass, old.intent)
        org.robolectric.util.ReflectionHelpers.setField(Activity::class.java, new.get(), "mLastNonConfigurationInstances", kept)
        new.setup(state)
        if (!was.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) new.pause()
        if (!was.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) new.stop()
        controllers[i] = new
    }

    /** `back`: the back key goes to the focused window, the topmost that takes keys (a dialog, a sheet, a menu, else the activity's), whose own handling answers it. */
    private fun back() {
        val windows = roots()
        val root = windows.first(::focusable)
        val t = SystemClock.uptimeMillis()
        root.dispatchKeyEvent(android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0))
        root.dispatchKeyEvent(android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0))
        if (root !== windows.last()) answered(root, "back goes to the ${kind(root)}")
    }

    private fun top(): Activity {
        closeFinished()
        return activities.lastOrNull() ?: error("no activity is open")
    }

    private fun closeFinished() {
        val was = controllers.lastOrNull()
        // a finished activity is destroyed, as the system does (its dialogs close with it), also one below the top
        handBack()
        controllers.filter { it.get().isFinishing }.forEach { controllers.remove(it); destroy(it) }
        // with the app in front, the activity on top again resumes; with none left (its task is empty) the home screen comes to the front
        if (was != null && controllers.lastOrNull() !== was && away == null && system == null) {
            val next = controllers.lastOrNull()
            if (next != null) Device.uncover(next, prompt = false) else { Events.toFront(RuntimeEnvironment.getApplication(), "home"); away = Events.front }
        }
    }

    private val ActivityController<out Activity>.state get() = (get() as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState

    private fun destroy(c: ActivityController<out Activity>) {
        val was = (c.get() as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState ?: return
        if (was == androidx.lifecycle.Lifecycle.State.DESTROYED) return
        if (was.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) c.pause()
        if (was.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) c.stop()
        c.destroy()
        // its window goes too (what it composed, a dialog destination among it, is disposed)
        c.get().run { if (window.decorView.isAttachedToWindow) windowManager.removeViewImmediate(window.decorView) }
    }

    /** `grant` / `deny`: the user answers the system's screen in front, which closes; the app comes back (its re-checks run). */
    private fun answer(allow: Boolean) {
        val screen = system ?: error("no settings screen or permission prompt is open (the app opened none)")
        val app = RuntimeEnvironment.getApplication()
        val before = screenTexts()
        Device.answer(app, screen, allow)
        system = null
        top()
        controllers.lastOrNull()?.let { Device.uncover(it, screen is Device.Screen.Prompt) }
        // the app's re-check on its return runs on its own threads: time passes until its screen changes (5 s at most)
        for (i in 0 until 20) {
            pass(250)
            if (screenTexts().let { it.isNotEmpty() && it != before }) break
        }
    }

    /** [ms] milliseconds pass, on the main looper's clock and in real time (the app's network calls and IO work run on real threads). */
    private fun pass(ms: Long) = repeat((ms / 50).toInt()) { Thread.sleep(50); idle(50) }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        layOut()
        Device.network(RuntimeEnvironment.getApplication())
        // the device's date at midnight, and the notifications the app posted
        RuntimeEnvironment.getApplication().let { Events.midnight(it); Events.posted(it) }
    }

    /** Lets animations finish and starts the activities the app asked for, as the system would. */
    private fun settle() {
        repeat(10) { idle(100) }
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            handBack()
            // Facebook's login page, in the Facebook SDK's web view
            if (host.answerFacebookLoginPage(popups())) { repeat(5) { idle(100) }; continue }
            Events.runServices(app)
            val next = shadowOf(app).nextStartedActivity ?: (activities.lastOrNull()?.let { shadowOf(it).nextStartedActivity }) ?: break
            // a settings screen of the system's: it covers the app until `grant` or `deny`
            Device.settingsScreen(app, next)?.let { screen ->
                if (system == null) controllers.lastOrNull()?.let { Device.cover(it, prompt = false) }
                system = screen
                repeat(5) { idle(100) }
                continue
            }
            // the permission prompt's own intent: the prompt is shown below, from the activity's request
            if (next.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) continue
            val cls = next.component?.className?.takeIf { next.component?.packageName == app.packageName }
                ?: run { println("(intent for another app: $next)"); continue }
            // the app's activity comes to the front (over another app too, as the block screen does)
            if (away != null) { away = null; Events.toFront(app, app.packageName) }
            val flags = next.flags
            val mode = app.packageManager.getActivityInfo(next.component!!, 0).launchMode
            // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK: the task's activities finish first
            if (flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.forEach(Activity::finish)
            // FLAG_ACTIVITY_SINGLE_TOP, or a launch mode other than standard: the same activity on top takes the intent (onNewIntent)
            val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE
            // FLAG_ACTIVITY_CLEAR_TOP (launch mode singleTask, singleInstance): an instance lower in the task comes to the top, the
            // activities above it finish; without singleTop it finishes too, and a new one is made
            val lower = controllers.lastOrNull { it.get().javaClass.name == cls && !it.get().isFinishing }
                ?.takeIf { flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK }
            lower?.let { l -> controllers.drop(controllers.indexOf(l) + (if (singleTop) 1 else 0)).forEach { it.get().finish() } }
            // the activities that finish pause first; they stop and are destroyed once the next one is up (closeFinished)
            controllers.filter { it.get().isFinishing && it.state == androidx.lifecycle.Lifecycle.State.RESUMED }.forEach { it.pause() }
            val same = (lower ?: controllers.lastOrNull())?.takeIf { singleTop && it.get().javaClass.name == cls && !it.get().isFinishing }
            // (a stopped one, that another app or activity covered, starts again)
            if (same != null) { Device.uncover(same, prompt = false); same.newIntent(next); repeat(5) { idle(100) }; continue }
            val started = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, next)
            // started for a result: it knows its caller, which gets the result when it finishes
            val caller = activities.lastOrNull { !it.isFinishing }
            if (caller != null && generateSequence { shadowOf(caller).nextStartedActivityForResult }.any { it.requestCode >= 0 && it.intent.filterEquals(next) }) {
                shadowOf(started.get()).setCallingActivity(caller.componentName)
                resultTo[started.get()] = caller to next
            }
            controllers.addLast(started.setup())
            repeat(5) { idle(100) }
        }
        // the finished activities are destroyed once the started ones are up
        closeFinished()
        // the runtime permission prompt, when the app asked for permissions
        val asking = activities.lastOrNull()?.let { a -> shadowOf(a).lastRequestedPermission?.takeIf { it !== lastPrompt }?.let { a to it } }
        if (asking != null && system == null) {
            lastPrompt = asking.second
            controllers.lastOrNull()?.let { Device.cover(it, prompt = true) }
            system = Device.Screen.Prompt(asking.second, asking.first)
            repeat(3) { idle(100) }
        }
    }

    /**
     * The layout that a phone's frame runs as it draws the windows (Robolectric draws none): the app's window first, whose
     * onGloballyPositioned places a popup on its anchor (a Compose popup stays transparent until then).
     */
    private fun layOut() = (listOfNotNull(activities.lastOrNull()?.window?.decorView) + popups().reversed()).flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }

    /** The top activity's window, with the windows open above it (dialogs, bottom sheets, popups such as a dropdown menu) first, the last opened first. */
    private fun roots(): List<View> = top().let { popups() + it.window.decorView }

    private fun popups(): List<View> = activities.lastOrNull()?.let { a ->
        val decors = activities.map { it.window.decorView }.toSet()
        Shadow.extract<ShadowWindowManagerImpl>(a.windowManager).views
            // an activity's own window is no popup (a finished activity's, e.g. the block screen's after its break ended, stays attached here)
            .filter { it.isAttachedToWindow && it !in decors && it.isShown &&
                (it.layoutParams as? android.view.WindowManager.LayoutParams)?.type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION }.reversed()
    }.orEmpty()

    private fun flags(root: View) = (root.layoutParams as? android.view.WindowManager.LayoutParams)?.flags ?: 0
    private fun focusable(root: View) = flags(root) and android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
    /** A window that takes every touch, also those outside it (a dialog, a focusable popup such as a menu). */
    private fun modal(root: View) = focusable(root) && flags(root) and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL == 0
    private fun kind(root: View) = if ((root.layoutParams as? android.view.WindowManager.LayoutParams)?.type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION) "dialog" else "popup"

    /** Where the window manager places a window on the screen (the activity's window fills it): by its gravity and offset. */
    private fun frame(root: View) = android.graphics.Rect().also { out ->
        val lp = root.layoutParams as? android.view.WindowManager.LayoutParams
        val screen = roots().last()
        android.view.Gravity.apply(lp?.gravity ?: 0, root.width, root.height, android.graphics.Rect(0, 0, screen.width, screen.height), lp?.x ?: 0, lp?.y ?: 0, out, View.LAYOUT_DIRECTION_LTR)
    }

    /** After a tap outside a window or a back that went to it: whether it closed ([what] went to it). */
    private fun answered(root: View, what: String) {
        repeat(10) { idle(100) }
        println("($what: " + (if (root.isAttachedToWindow && root.isShown) "it stays open)" else "it closes)"))
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when {
        v is ViewRootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<Pair<String, SemanticsNode>> {
        val c = node.config
        val own = (c.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text) +
            c.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).map { it to node }
        val below = node.children.flatMap(::texts)
        // A control that shows no text (an icon alone, e.g. the register pages' forward arrow; an empty label) reads "[button]".
        val button = if ((own + below).all { it.first.isBlank() } && c.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) listOf("[button]" to node) else emptyList()
        return own + button + below
    }

    /** The texts of the nodes that lie on the screen (a pager's pages beside the current one are left out). */
    private fun shown(r: ViewRootForTest, root: View) = texts(r.semanticsOwner.unmergedRootSemanticsNode).filter {
        val b = it.second.boundsInWindow
        b.right > 0 && b.bottom > 0 && b.left < root.width && b.top < root.height
    }

    /** The texts of views that no window holds (a widget's), visible ones only. */
    private fun allTexts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The placed widgets' texts (`widgets`), as the home screen shows them. */
    private fun widgets() = Events.widgetViews(RuntimeEnvironment.getApplication()).forEach { (id, v) ->
        println("  widget $id: " + (v?.let(::allTexts)?.joinToString(" | ") ?: "(no views yet)"))
    }

    private fun viewTexts(v: View): List<Pair<String, View>> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString() to v)
        v is ViewGroup -> (0 until v.childCount).flatMap { viewTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(step: String) {
        val a = activities.lastOrNull { !it.isFinishing } ?: run {
            println("== after '$step': no activity open (the last one finished)")
            // the home screen is in front: its widgets show
            return widgets()
        }
        println("== after '$step': ${a.javaClass.name}")
        system?.let {
            println("  (the system's ${it.title} is in front of the app: `grant` or `deny` answers it)")
            return
        }
        away?.let { println("  (${if (' ' in it) it else "$it is in front of the app"})") }
        widgets()
        if (away != null) return
        roots().forEach { root ->
            // drawn first: a frame lays out what the last steps composed, and the texts follow that layout
            val bmp = drawn(root)
            viewTexts(root).forEach { println("  [view] ${it.first}") }
            // a text of several lines (an HTML page) prints line by line, without its blank lines
            composeRoots(root).forEach { r -> shown(r, root).forEach { t -> (if ("\n" in t.first) t.first.lines().map(String::trim).filter(String::isNotEmpty) else listOf(t.first)).forEach { println("  $it") } } }
            val f = File("target/start/screen-${shot++}.png"); f.parentFile.mkdirs()
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (picture: ${f.path})")
        }
    }

    /** `tap:TEXT#N` taps the Nth node (from 1, in the printed order) that shows TEXT. */
    private fun tap(step: String) {
        val nth = Regex("#(\\d+)$").find(step)?.groupValues?.get(1)?.toInt()
        val text = if (nth != null) step.substringBeforeLast('#') else step
        var skip = (nth ?: 1) - 1
        // with another app in front (or the screen off), the notification shade takes the tap
        if (away != null && Events.tapNotification(RuntimeEnvironment.getApplication(), text)) return
        for (root in roots()) {
            for (r in composeRoots(root)) {
                val shown = shown(r, root)
                val exact = shown.filter { it.first.equals(text, ignoreCase = true) }
                val matches = exact.ifEmpty { shown.filter { it.first.contains(text, ignoreCase = true) } }
                if (skip >= matches.size) { skip -= matches.size; continue }
                val match = matches[skip]
                run {
                    val (all, hit) = match
                    val b = hit.boundsInWindow
                    // TEXT inside a longer text (a link in a sentence) is tapped where it is drawn
                    val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
                    hit.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
                    val at = all.indexOf(text, ignoreCase = true)
                    val box = layouts.firstOrNull()?.takeIf { all.length > text.length && at >= 0 }?.getBoundingBox(at + text.length / 2)
                    if (box != null) tapAt(root, b.left + box.center.x, b.top + box.center.y) else tapAt(root, b.center.x, b.center.y)
                    return
                }
            }
            val views = viewTexts(root).filter { it.first.contains(text, ignoreCase = true) }
            if (skip >= views.size) { skip -= views.size; continue }
            val v = views[skip].second
            run {
                var c: View? = v
                while (c != null && !c.isClickable) c = c.parent as? View
                val at = IntArray(2).also(v::getLocationInWindow)
                tapAt(root, at[0] + v.width / 2f, at[1] + v.height / 2f) { (c ?: v).performClick() }; return
            }
        }
        // a notification the app posted (printed): a tap in the shade
        if (Events.tapNotification(RuntimeEnvironment.getApplication(), text)) return
        error("nothing on the screen or in the notifications shows '$text'" + (nth?.let { " $it times" } ?: ""))
    }

    /**
     * `scroll:down` / `scroll:up` swipes the screen's (largest) scrolling part once, by half its height; `scroll:TEXT`
     * swipes down until TEXT shows (then up, when the end comes first).
     */
    private fun scroll(what: String) {
        when (what) {
            "down" -> swipe(up = true)
            "up" -> swipe(up = false)
            else -> {
                val isShown = { roots().any { root -> composeRoots(root).any { r -> shown(r, root).any { it.first.contains(what, ignoreCase = true) } } || viewTexts(root).any { it.first.contains(what, ignoreCase = true) } } }
                for (down in listOf(true, false)) {
                    var before: List<String>? = null
                    for (i in 0 until 40) {
                        if (isShown()) return
                        val now = screenTexts()
                        if (now == before) break
                        before = now
                        swipe(up = down)
                        settle()
                    }
                }
                if (!isShown()) error("scrolling shows no '$what'")
            }
        }
    }

    private fun drawn(root: View): Bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        .also { root.draw(Canvas(it)) }

    /** The texts on the screen now (each window drawn first, so that they follow its layout). */
    private fun screenTexts(): List<String> = roots().onEach { drawn(it) }.flatMap { root -> composeRoots(root).flatMap { r -> shown(r, root).map { it.first } } + viewTexts(root).map { it.first } }

    /** A slow finger on the scrolling part: [up] moves the finger up (the content moves up, what lies below comes in). */
    private fun swipe(up: Boolean) {
        val root = roots().first()
        // the largest vertically scrolling Compose node, else the window's middle
        val area = composeRoots(root).flatMap { r -> all(r.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
            .map { it.boundsInWindow }.filter { it.width > 0 && it.height > 0 }.maxByOrNull { it.width * it.height }
        val x = area?.center?.x ?: (root.width / 2f)
        val top = area?.top ?: 0f
        val height = area?.height ?: root.height.toFloat()
        val (from, to) = if (up) (top + height * 0.75f) to (top + height * 0.25f) else (top + height * 0.25f) to (top + height * 0.75f)
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        val moves = 20
        for (i in 1..moves) {
            idle(16)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / moves, 0))
        }
        // the finger rests before it lifts: no fling
        idle(100)
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + moves * 16L + 100, MotionEvent.ACTION_MOVE, x, to, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + moves * 16L + 100, MotionEvent.ACTION_UP, x, to, 0))
    }

    /** `swipe:right` / `swipe:left`: a slow finger across the window's middle, from one side to the other. */
    private fun sideways(right: Boolean) {
        val root = roots().last()
        val y = root.height / 2f
        val (from, to) = if (right) root.width * 0.1f to root.width * 0.9f else root.width * 0.9f to root.width * 0.1f
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0))
        for (i in 1..20) {
            idle(16)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, from + (to - from) * i / 20, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * 16L, MotionEvent.ACTION_UP, to, y, 0))
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)

    /**
     * A tap at ([x], [y]) in [root]'s window goes to [root] (where [click] clicks an older View screen's view), unless a
     * window above takes every touch (a dialog, a menu): then, as on a phone, it is a tap outside that window, which its own
     * code answers (it closes, or nothing happens). A window above that doesn't (a tooltip, an exposed dropdown menu) lets it
     * through; one of them that watches for touches outside it is sent ACTION_OUTSIDE, which its code answers too.
     */
    private fun tapAt(root: View, x: Float, y: Float, click: (() -> Unit)? = null) {
        val to = roots().first { it === root || modal(it) }
        val f = frame(root)
        val watching = roots().takeWhile { it !== to }.filter { flags(it) and android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH != 0 }
        watching.forEach { w -> val t = SystemClock.uptimeMillis(); w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, f.left + x - frame(w).left, f.top + y - frame(w).top, 0)) }
        if (to === root) { if (click != null) click() else touch(root, x, y) } else {
            // the point on the screen, in the window above: outside it (above it when the window covers the point)
            val w = frame(to)
            val (wx, wy) = f.left + x - w.left to f.top + y - w.top
            touch(to, wx, if (wx in 0f..to.width.toFloat() && wy in 0f..to.height.toFloat()) -1f - android.view.ViewConfiguration.get(to.context).scaledWindowTouchSlop else wy)
        }
        (watching + to).filter { it !== root }.forEach { answered(it, "a tap outside the ${kind(it)}") }
    }

    private fun touch(root: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(50)
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** `type:` goes to the focused window (the topmost that takes keys: a dialog, a menu, else the activity's). */
    private fun type(text: String) {
        val root = roots().first(::focusable)
        val edit = root.findFocus() as? EditText ?: generateSequence(listOf(root)) { l -> l.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<EditText>().firstOrNull()
        if (edit != null) { edit.setText(text); return }
        for (r in composeRoots(root)) {
            val root = r.semanticsOwner.unmergedRootSemanticsNode
            val isField = { n: SemanticsNode -> n.config.contains(SemanticsProperties.EditableText) }
            val field = find(root) { isField(it) && it.config.getOrNull(SemanticsProperties.Focused) == true } ?: find(root, isField)
            val action = field?.config?.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText)?.action
            if (action != null) { action(AnnotatedString(text)); return }
        }
        if (root !== roots().last()) return println("(the ${kind(root)} on top has no text field: the typing goes nowhere)")
        error("no text field on the screen")
    }

    private fun <T> SemanticsConfiguration.getOrNull(key: SemanticsPropertyKey<T>): T? = getOrElseNullable(key) { null }

    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }
}
