package app.ui.common

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.ui.compose.BackIconContent

/** A top bar's navigation icon: the back arrow, which calls onBack. */
fun backNavigationIcon(onBack: () -> Unit): @Composable () -> Unit = {
    IconButton(onClick = onBack, content = BackIconContent.INSTANCE as @Composable () -> Unit)
}

/** [backNavigationIcon], remembered per callback. */
@Composable
fun rememberBackNavigationIcon(onBack: () -> Unit): @Composable () -> Unit = androidx.compose.runtime.remember(onBack) { backNavigationIcon(onBack) }
