package app.core;

import android.util.Log;

import app.events2.SessionManager;
import app.util4.ParcelHelpers;

public final class CoroutineErrorHandler extends k7.a_2 implements I7.D_2 {
    public final int level;

    public CoroutineErrorHandler(k7.i elementKey, int level) {
        super(elementKey);
        this.level = level;
    }

    @Override
    public final void j(k7.j context, Throwable th) {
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
                if (SessionManager.debugLogging) {
                    Log.d("samplesdk", "error in coroutine scope : ".concat(ParcelHelpers.stackTraceToString(th)));
                }
                break;
        }
    }
}
