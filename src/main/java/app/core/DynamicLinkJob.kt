/*
 * Coroutine body for MainActivity that looks up the Firebase Dynamic Link carried by the
 * activity's launch intent. It first suspends until the activity reaches the started state, so the
 * lookup never starts earlier, and then awaits the lookup Task without blocking the thread.
 */
package app.core

import androidx.lifecycle.withStarted
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.fenvarex.appdetox.qualitytime.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal class DynamicLinkJob(
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.withStarted(NoOpAction(0))
        // runCatching also catches CancellationException, so the check below is what keeps this
        // coroutine cancellable.
        val result = runCatching {
            val pendingLink = FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent).await()
            pendingLink.utmParameters
        }
        // Failures are ignored, except cancellation, which is passed on.
        val failure = result.exceptionOrNull()
        if (failure is CancellationException) {
            throw failure
        }
    }
}
