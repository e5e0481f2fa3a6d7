package app.ui.compose

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Snackbars appear here only when they are shown through the same state object passed to the
 * constructor.
 */
class SnackbarHostContent(val snackbarHostState: SnackbarHostState) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The host keeps clear of the navigation bar.
        SnackbarHost(snackbarHostState, Modifier.navigationBarsPadding())
    }
}
