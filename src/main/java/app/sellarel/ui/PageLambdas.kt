package app.sellarel.ui

import androidx.compose.runtime.Composable

/**
 * Page title and confirm icon lambdas.
 */
object PageLambdas {

    @JvmField
    val pageTitleLambda: @Composable () -> Unit = LabelVariant.labelKind17

    @JvmField
    val doneLambda: @Composable () -> Unit = ConfirmIconComposable.instance
}
