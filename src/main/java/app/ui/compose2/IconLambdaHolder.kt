package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object IconLambdaHolder {
    /**
     * Created once at class load; these icon and text lambdas are shared by every composition that
     * uses them.
     */
    val firstLambda: @Composable () -> Unit = { (CancelIconLambda.instance as @Composable () -> Unit)() }
    val secondLambda: @Composable () -> Unit = { (ComposableLambdaSwitch.slot1 as @Composable () -> Unit)() }
    val thirdLambda: @Composable () -> Unit = { (ComposableLambdaSwitch.slot2 as @Composable () -> Unit)() }
    val fourthLambda: @Composable RowScope.() -> Unit = { TextButtonLabel.deleteLabelAlt(this) }
    val fifthLambda: @Composable RowScope.() -> Unit = { TextButtonLabel.pinShortLabel(this) }
}
