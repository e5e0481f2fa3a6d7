package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableLambdaHolderC {
    // Initialized once when the class loads and shared by all users.
    val first: @Composable () -> Unit = { (ComposableLambdaSwitch.slot7 as @Composable () -> Unit)() }
    val second: @Composable () -> Unit = { (ComposableLambdaSwitch.slot8 as @Composable () -> Unit)() }
    val third: @Composable RowScope.() -> Unit = { TextButtonLabel.bottomLabelAlt(this) }
    val fourth: @Composable RowScope.() -> Unit = { TextButtonLabel.resetLabel(this) }
}
