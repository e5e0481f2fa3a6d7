package app.ui.compose2

import androidx.compose.runtime.Composable

object ComposableLambdaHolderE {
    // Single shared instance, created once when the class initializes.
    val first: @Composable () -> Unit = { (ComposableLambdaSwitch.slot11 as @Composable () -> Unit)() }
}
