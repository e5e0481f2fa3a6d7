package host

import android.os.Handler
import androidx.compose.ui.platform.AndroidUiDispatcher
import javax.annotation.Priority
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider

/**
 * Compose's main-thread dispatcher (`AndroidUiDispatcher.Main`) is one per Robolectric sandbox, shared by the tests that
 * run in it. It posts its queued work to the main looper once and posts again only after that post has run; a device's
 * looper runs every post, but Robolectric drops the main looper's messages at each test's end. A post made as a test's
 * screen was disposed (the block screen's tooltip, dismissed on cancellation, writes its state, and the global
 * snapshot's notices are queued) was lost so, and the dispatcher never ran anything again: in the later tests of that
 * sandbox, state written outside composition (a collected flow's value) no longer reached the screen. At each test's
 * end, before Robolectric's reset (this provider is reset first), this runs the dispatcher's queued work as its looper
 * would have.
 */
@Priority(1)
class ComposeDispatcherReset : ShadowProvider {
    override fun reset(classTracker: ClassTracker) {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        val work = field("dispatchCallback") as Runnable
        // the work can queue more work; a few rounds end it
        repeat(10) {
            if (field("scheduledTrampolineDispatch") != true) return
            (field("handler") as Handler).removeCallbacks(work)
            work.run()
        }
    }

    override fun getProvidedPackageNames(): Array<String> = emptyArray()

    override fun getShadows(): Collection<Map.Entry<String, String>> = emptyList()
}
