package app.sellarel.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.ui.compose2.ContentResult

/**
 * A break already saved from the duration picker (its outcome is a ContentResult) brings up the
 * break's lock screen, the way the graph starts it (LockScreenActivity, new task, earlier screens cleared).
 */
fun applyCachedLock(context: Context, cachedLock: Any?) {
    if (cachedLock is ContentResult<*>) {
        context.startActivity(
            Intent().setComponent(ComponentName(context, "com.fenvarex.appdetox.qualitytime.LockScreenActivity")).setFlags(872415232)
        )
    }
}
