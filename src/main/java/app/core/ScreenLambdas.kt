package app.core

import androidx.compose.runtime.Composable

object ScreenLambdas {
    @JvmField
    val firstScreen: @Composable () -> Unit = ScreenLambda.previewScreen
}
