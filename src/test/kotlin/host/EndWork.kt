package host

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.robolectric.Shadows.shadowOf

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
