package app.lockscreen

import androidx.compose.runtime.Composable
import app.core.AnimatedTextField
import app.viewmodel.SessionViewModel

/**
 * The lock-screen graph's home destination (NavDestinationContent2 kind 0): the lock screen's page, the same content
 * LockScreenActivity shows (AnimatedTextField). [viewModel] is the lock screen's session (null: the route's own).
 */
@Composable
fun LockScreenRoute(@Suppress("UNUSED_PARAMETER") viewModel: SessionViewModel?) {
    AnimatedTextField()
}
