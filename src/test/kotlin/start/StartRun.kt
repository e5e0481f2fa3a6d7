package start

import android.app.Activity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Run by [Start]; its name keeps it out of `mvn verify`. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    private val activities = ArrayDeque<Activity>()
    private var shot = 0

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // The host's part the manifest asks for: androidx.startup's provider runs the app's
        // initializers (Robolectric creates no manifest provider by itself).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The host's part a device has: an android_id (the registration reads it).
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5a7e0c0ffee00001")
        // and its push (FCM) registration, which the app hands its server after a login.
        host.givePushToken(app, "push-5a7e0c0ffee00001")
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
            android.content.Intent().setClassName(app, name)
        } ?: app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity in the manifest")
        val activityClass = try {
            Class.forName(launch.component!!.className)
        } catch (e: ClassNotFoundException) {
            error("${launch.component!!.className} is not in the build yet (README: Start the program)")
        }
        activities.addLast(Robolectric.buildActivity(activityClass as Class<Activity>, launch).setup().get())
        settle()
        show("start")
        for (step in steps) {
            when {
                step.startsWith("tap:") -> tap(step.removePrefix("tap:"))
                step.startsWith("type:") -> type(step.removePrefix("type:"))
                step == "back" -> top().onBackPressedDispatcherOrFinish()
                // the app's network calls and IO work run on real threads: the time passes for them too
                step.startsWith("wait:") -> repeat((step.removePrefix("wait:").toLong() / 50).toInt()) { Thread.sleep(50); idle(50) }
                else -> error("unknown step: $step")
            }
            settle()
            show(step)
        }
    }

    private fun Activity.onBackPressedDispatcherOrFinish() {
        if (this is androidx.activity.ComponentActivity) onBackPressedDispatcher.onBackPressed() else finish()
    }

    private fun top(): Activity {
        while (activities.isNotEmpty() && activities.last().isFinishing) activities.removeLast()
        return activities.lastOrNull() ?: error("no activity is open")
    }

    /**
     * While a popup is open (a dropdown menu), frames come only at the vsync times that the idling reaches: the
     * popup asks for a frame in each frame (it checks its place), and Robolectric's choreographer otherwise
     * advances the clock and runs that frame at once, again and again, so the looper would never be idle.
     */
    private fun idle(ms: Long, popupMayOpen: Boolean = false) {
        ShadowChoreographer.setPaused(popupMayOpen || popups().isNotEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Lets animations finish and starts the activities the app asked for, as the system would. */
    private fun settle() {
        // the step's first frames: a tap may have opened a popup
        idle(100, popupMayOpen = true)
        repeat(9) { idle(100) }
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: (activities.lastOrNull()?.let { shadowOf(it).nextStartedActivity }) ?: break
            val cls = next.component?.className ?: run { println("(intent for another app: $next)"); continue }
            activities.addLast(Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, next).setup().get())
            repeat(5) { idle(100) }
        }
    }

    /** The top activity's window, with the popups open above it (a dropdown menu) first. */
    private fun roots(): List<View> = popups() + top().window.decorView

    private fun popups(): List<View> = activities.lastOrNull()?.let { a ->
        Shadow.extract<ShadowWindowManagerImpl>(a.windowManager).views
            .filter { it.isAttachedToWindow && it.javaClass.name.endsWith("PopupLayout") }.reversed()
    }.orEmpty()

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
        // A control that shows no text (an icon alone, e.g. the register pages' forward arrow) reads "[button]".
        val button = if (own.isEmpty() && below.isEmpty() && c.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) listOf("[button]" to node) else emptyList()
        return own + button + below
    }

    /** The texts of the nodes that lie on the screen (a pager's pages beside the current one are left out). */
    private fun shown(r: ViewRootForTest, root: View) = texts(r.semanticsOwner.unmergedRootSemanticsNode).filter {
        val b = it.second.boundsInWindow
        b.right > 0 && b.bottom > 0 && b.left < root.width && b.top < root.height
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
            return
        }
        println("== after '$step': ${a.javaClass.name}")
        roots().forEach { root ->
            // drawn first: a frame lays out what the last steps composed, and the texts follow that layout
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            viewTexts(root).forEach { println("  [view] ${it.first}") }
            // a text of several lines (an HTML page) prints line by line, without its blank lines
            composeRoots(root).forEach { r -> shown(r, root).forEach { t -> (if ("\n" in t.first) t.first.lines().map(String::trim).filter(String::isNotEmpty) else listOf(t.first)).forEach { println("  $it") } } }
            val f = File("target/start/screen-${shot++}.png"); f.parentFile.mkdirs()
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (picture: ${f.path})")
        }
    }

    private fun tap(text: String) {
        for (root in roots()) {
            for (r in composeRoots(root)) {
                val shown = shown(r, root)
                val match = shown.firstOrNull { it.first.equals(text, ignoreCase = true) }
                    ?: shown.firstOrNull { it.first.contains(text, ignoreCase = true) }
                if (match != null) {
                    val (all, hit) = match
                    val b = hit.boundsInWindow
                    // TEXT inside a longer text (a link in a sentence) is tapped where it is drawn
                    val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
                    hit.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
                    val at = all.indexOf(text, ignoreCase = true)
                    val box = layouts.firstOrNull()?.takeIf { all.length > text.length && at >= 0 }?.getBoundingBox(at + text.length / 2)
                    if (box != null) touch(root, b.left + box.center.x, b.top + box.center.y) else touch(root, b.center.x, b.center.y)
                    return
                }
            }
            val v = viewTexts(root).firstOrNull { it.first.contains(text, ignoreCase = true) }?.second
            if (v != null) {
                var c: View? = v
                while (c != null && !c.isClickable) c = c.parent as? View
                (c ?: v).performClick(); return
            }
        }
        error("nothing on the screen shows '$text'")
    }

    private fun touch(root: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(50)
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun type(text: String) {
        val root = roots().last()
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
        error("no text field on the screen")
    }

    private fun <T> SemanticsConfiguration.getOrNull(key: SemanticsPropertyKey<T>): T? = getOrElseNullable(key) { null }

    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }
}
