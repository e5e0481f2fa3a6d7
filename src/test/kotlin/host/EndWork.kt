package host

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppComponent2
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import javax.annotation.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider

/**
 * Ends what a test started before its database is closed: cancels [viewModels]' scopes and [scopes], then waits until
 * their work has ended, running the main looper meanwhile. A query still running as the database closes, or a receiver
 * dropped after the test, throws outside any test, and kotlinx-coroutines-test fails a later test with that error.
 */
fun endWork(viewModels: List<ViewModel>, vararg scopes: CoroutineScope) {
    val work = viewModels.map { it.viewModelScope.coroutineContext.job } + scopes.map { it.coroutineContext.job }
    work.forEach { it.cancel() }
    val deadline = System.currentTimeMillis() + 10_000
    while (work.any { !it.isCompleted } && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1)
    }
}

/**
 * The same for the app's application scope (its shared clock, screen and settings flows), at each test's end before
 * Robolectric's reset (a Robolectric ShadowProvider, no shadows): left running, the scope dropped the clock's receiver
 * after the reset, and that failed the next compose test of the sandbox.
 */
@Priority(2)
class EndAppWork : ShadowProvider {
    override fun reset(classTracker: ClassTracker) {
        val app = RuntimeEnvironment.application as? QualityTimeApplication ?: return
        val work = (app.generatedComponent() as AppComponent2).applicationScopeProvider.get().coroutineContext.job
        work.cancel()
        runBlocking { withTimeoutOrNull(5_000) { work.join() } }
    }

    override fun getProvidedPackageNames(): Array<String> = emptyArray()

    override fun getShadows(): Collection<Map.Entry<String, String>> = emptyList()
}
