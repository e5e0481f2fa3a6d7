package app.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Every classId draws the same SnackbarHost for hostState, including ids outside 0 to 9.
 */
class SnackbarHostContent(val hostState: SnackbarHostState, val classId: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(this.hostState)
    }
}
