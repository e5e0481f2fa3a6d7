/*
 * Coroutine exception handler whose only reaction to an uncaught coroutine failure is an optional
 * debug log line, chosen by the level given at construction.
 */
package app.core;

import android.util.Log;

import app.events2.SessionManager;
import app.util4.ParcelHelpers;

public final class CoroutineErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int level;

    public CoroutineErrorHandler(kotlin.coroutines.CoroutineContext.Key elementKey, int level) {
        super(elementKey);
        this.level = level;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
        // Levels 0 to 16 drop the exception silently, and every other value, negative ones
        // included, takes the default branch; neither branch rethrows, so the failure ends here.
        switch (this.level) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                break;
            default:
                // Logging also needs SessionManager.debugLogging, and the whole stack trace goes
                // out under the tag samplesdk.
                if (SessionManager.debugLogging) {
                    Log.d("samplesdk", "error in coroutine scope : ".concat(ParcelHelpers.stackTraceToString(th)));
                }
                break;
        }
    }
}
