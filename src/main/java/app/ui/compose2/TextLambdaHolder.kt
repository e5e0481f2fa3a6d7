package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object TextLambdaHolder {
    /**
     * Built once at class load, so every composition reuses the same wrappers around the shared
     * lambdas.
     */
    val firstLambda: @Composable RowScope.() -> Unit = { TextButtonLabel.deleteLabel(this) }
    val secondLambda: @Composable () -> Unit = { (ComposableLambdaSwitch.slot0 as @Composable () -> Unit)() }
    val thirdLambda: @Composable RowScope.() -> Unit = { TextButtonLabel.topLabel(this) }
}
