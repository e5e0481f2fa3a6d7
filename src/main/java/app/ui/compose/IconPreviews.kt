package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.ButtonLabelLambda

object IconPreviews {
    /**
     * Each wrapper shares a stateless body.
     */
    val iconPreview: @Composable () -> Unit = CardIconLambda.instance as @Composable () -> Unit

    /** The retry button's label. */
    val retryButtonContent: @Composable RowScope.() -> Unit = { ButtonLabelLambda.ButtonTextRetry() }
}
