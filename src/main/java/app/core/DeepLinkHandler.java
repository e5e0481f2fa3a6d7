/*
 * Collects a flow of Intents and passes each one to the navigation controller as a deep link,
 * returning Unit so collection goes on. The coroutine scope is stored, but emit does not read it.
 */
package app.core;

import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import java.util.concurrent.CancellationException;

public final class DeepLinkHandler implements kotlinx.coroutines.flow.FlowCollector {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final NavHostController navController;

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The cast is outside the try, so an emitted value that is not an Intent throws
        // ClassCastException to the collector.
        Intent intent = (Intent) obj;
        NavController navController = this.navController;
        try {
            navController.handleDeepLink(intent);
        } catch (Throwable exception) {
            // Only cancellation is passed on; any other failure of the deep link is ignored.
            if (exception instanceof CancellationException) {
                throw (CancellationException) exception;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public DeepLinkHandler(kotlinx.coroutines.CoroutineScope coroutineScope, NavHostController navHostController) {
        this.scope = coroutineScope;
        this.navController = navHostController;
    }
}
