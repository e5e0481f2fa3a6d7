package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableLambdaHolderA {
    // These are built once at class initialization and shared by all callers.
    val first: @Composable () -> Unit = { (ComposableLambdaSwitch.slot4 as @Composable () -> Unit)() }
    val second: @Composable () -> Unit = { (TextLambda.instance as @Composable () -> Unit)() }
    val third: @Composable RowScope.() -> Unit = { TextButtonLabel.bottomLabel(this) }
    val fourth: @Composable RowScope.() -> Unit = { TextButtonLabel.otherLabel(this) }
}
