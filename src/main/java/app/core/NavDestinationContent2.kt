package app.core

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.lockscreen.LockScreenRoute
import app.remind.RemindDialogScreen

/** Destinations of the lock screen's graph: home (the lock screen), an empty one and the remind dialog. */
class NavDestinationContent2(val kind: Int) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        when (kind) {
            0 -> LockScreenRoute()
            1 -> Unit
            else -> RemindDialogScreen.RemindDialog()
        }
    }

    companion object {
        @JvmField val homeDestination = NavDestinationContent2(0)
        @JvmField val emptyDestination = NavDestinationContent2(1)
        @JvmField val detailDestination = NavDestinationContent2(2)
    }
}
