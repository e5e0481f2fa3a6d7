package app.core

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import androidx.navigation.NavHostController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.CancellationException

/** Hands each intent the activity receives while it runs (onNewIntent) to the graph as a deep link. */
class NavigationFlowCollector(
    private val activity: ComponentActivity,
    private val navController: NavHostController,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            createNavigationFlow()
                .catch { }
                .flowOn(Dispatchers.IO)
                .collect(DeepLinkHandler(scope, navController))
        }.exceptionOrNull()?.let {
            // Cancellation is passed on; any other failure ends the collection quietly.
            if (it is CancellationException) throw it
        }
    }

    private fun createNavigationFlow() = callbackFlow {
        val listener = Consumer<Intent> { trySend(it) }
        activity.addOnNewIntentListener(listener)
        awaitClose { activity.removeOnNewIntentListener(listener) }
    }
}
