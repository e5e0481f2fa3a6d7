/*
 * Adapts RecapContent to a two-argument function shape. Every value captured at construction is
 * forwarded, together with the Composer received when the function is called.
 */
package app.action

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.updateChangedFlags
import app.lock.model.AuthProvider
import app.ui.compose2.ComposeMarker

class PermissionsContentLambda(
    val permissionsWithGranted: SnapshotStateMap<String, Any>,
    val flag: Boolean,
    val config: AuthProvider?,
    val onFinished: () -> Any?,
    val onCheckPermission: () -> Any?,
    val onChangeDailyRecap: (Any?) -> Any?,
    val onRequestNotificationPermission: () -> Any?,
    val serviceManager: ComposeMarker,
    val changedFlags: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // The second argument is only cast to Int; the flags passed on come from changedFlags
        // captured at construction.
        val composer = arg1 as Composer?
        arg2 as Int
        // ORing with 1 sets the lowest bit before updateChangedFlags is applied, e.g. a captured 4
        // becomes 5.
        val changed = updateChangedFlags(this.changedFlags or 1)
        RecapContent(
            permissionsWithGranted,
            flag,
            config,
            onFinished,
            onCheckPermission,
            onChangeDailyRecap,
            onRequestNotificationPermission,
            serviceManager,
            composer,
            changed,
        )
        return Unit
    }
}
