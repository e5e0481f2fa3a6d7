package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableLambdaHolderB {
    // Built once at class initialization and shared.
    val first: @Composable () -> Unit = { (ComposableLambdaSwitch.slot5 as @Composable () -> Unit)() }
    val second: @Composable () -> Unit = { (ComposableLambdaSwitch.slot6 as @Composable () -> Unit)() }
    val third: @Composable RowScope.() -> Unit = { TextButtonLabel.shareLabelAlt(this) }
}
