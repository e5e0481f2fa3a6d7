package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableLambdaHolderD {
    // Initialized once when the class loads and shared by all users.
    val first: @Composable () -> Unit = { (ComposableLambdaSwitch.slot9 as @Composable () -> Unit)() }
    val second: @Composable () -> Unit = { (ComposableLambdaSwitch.slot10 as @Composable () -> Unit)() }
    val third: @Composable RowScope.() -> Unit = { TextButtonLabel.bottomLabelLast(this) }
    val fourth: @Composable RowScope.() -> Unit = { TextButtonLabel.bottomLabelLast(this) }
}
