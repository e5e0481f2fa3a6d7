package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.dashboard.SwitchSuspendLambda
import app.ui.compose.DispatchFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import java.util.concurrent.CancellationException

class NavigationFlowCollector(private val activity: ComponentActivity, private val navController: NavHostController) {
    suspend fun CoroutineScope.collectNavigation() {
        runCatching {
            createNavigationFlow()
                .retryWhen(SwitchSuspendLambda(3, null, 8))
                .flowOn(Dispatchers.IO)
                .collect(DeepLinkHandler(this@collectNavigation, navController))
        }.exceptionOrNull()?.let {
            // Cancellation is passed on; any other failure ends the collection quietly.
            if (it is CancellationException) throw it
        }
    }

    private fun createNavigationFlow() = L7.r0_2.m(
        callbackFlow {
            val listener = DeepLinkConsumer(this, 0)
            activity.l.add(listener)
            awaitClose { activity.l.remove(listener) }
        },
        DispatchFunction(1)
    )
}
