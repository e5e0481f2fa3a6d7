package app.ui.compose2

import androidx.compose.runtime.Composable

object SingleLambdaHolder {
    /**
     * A single shared wrapper, built at class load, around slot3, which draws nothing.
     */
    val lambda: @Composable () -> Unit = { (ComposableLambdaSwitch.slot3 as @Composable () -> Unit)() }
}
