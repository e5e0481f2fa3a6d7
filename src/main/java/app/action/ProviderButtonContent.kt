package app.action

import android.content.Context
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** The dialog buttons of the sign-in provider screens: variant 0 confirms, any other is the plain label. */
class ProviderButtonContent(
    val buttonContext: Context,
    val loadingState: MutableState<Boolean>,
    val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                // Only the context is checked. A different loadingState instance alone keeps the
                // earlier ProviderButtonAction, which still holds the old state.
                // The last argument matches this content's variant, 0 here and 1 below. Keep them
                // aligned.
                val valueProvider = remember(buttonContext) { ProviderButtonAction(buttonContext, loadingState, 0) }
                TextButton(onClick = valueProvider, content = ButtonLambdaHolder.confirmButtonLambda)
            }
            else -> {
                // Same rule as variant 0: the stored action is replaced only when the context
                // changes.
                val valueProvider2 = remember(buttonContext) { ProviderButtonAction(buttonContext, loadingState, 1) }
                TextButton(
                    onClick = valueProvider2,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                    content = CopyrightItems.buttonLabelLambda
                )
            }
        }
    }
}
