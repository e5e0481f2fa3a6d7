package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** Shared composable contents (FabContent's button takes its icon from here). */
object LoginScreen {
    /** The data exports list's "new export" button: a plus. */
    @JvmField
    val fabContent: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.export)) }
}
