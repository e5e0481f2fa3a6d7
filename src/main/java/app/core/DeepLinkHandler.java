package app.core;

import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import java.util.concurrent.CancellationException;

public final class DeepLinkHandler implements L7.j {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final NavHostController navController;

    @Override
    public final Object a(Object obj, kotlin.coroutines.Continuation continuation) {
        Intent intent = (Intent) obj;
        NavController navController = this.navController;
        Object result;
        try {
            result = navController.l(intent);
        } catch (Throwable throwable) {
            result = v0.d_2.g(throwable);
        }
        // Only cancellation is passed on; any other failure of the deep link is ignored.
        Throwable exception = g7.i.a(result);
        if (exception != null && (exception instanceof CancellationException)) {
            throw (CancellationException) exception;
        }
        return kotlin.Unit.INSTANCE;
    }

    public DeepLinkHandler(kotlinx.coroutines.CoroutineScope coroutineScope, NavHostController navHostController) {
        this.scope = coroutineScope;
        this.navController = navHostController;
    }
}
