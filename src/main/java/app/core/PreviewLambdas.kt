package app.core

import androidx.compose.runtime.Composable

object PreviewLambdas {
    @JvmField
    val preview: @Composable () -> Unit = ScreenContent.ENTRY_INSTANCE
}
