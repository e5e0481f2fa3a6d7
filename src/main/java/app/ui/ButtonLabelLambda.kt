/*
 * Provides button-label texts chosen by an integer kind, exposed as ready-made companion
 * constants. They can be passed wherever a composable content slot of type @Composable () -> Unit
 * is expected.
 */
package app.ui

import app.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTypography

class ButtonLabelLambda(private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Kinds 0 to 7 have their own branches. Any other value, such as the 8 used by
        // ButtonTextSenary, falls to else and shows the terms-of-use string with default
        // typography, unlike kind 3, which shows the same string in captionMedium.
        when (kind) {
            0 -> Text(
                text = stringResource(R.string.action_ok)
            )
            1 -> Text(
                text = "Retry"
            )
            2 -> Text(
                text = stringResource(R.string.ok),
                style = AppTypography.titleSmallSemiBold
            )
            3 -> Text(
                text = stringResource(R.string.terms_of_use),
                style = AppTypography.captionMedium
            )
            4 -> Text(
                text = stringResource(R.string.continue_text),
                style = AppTypography.titleSmallSemiBold
            )
            5 -> Text(
                text = stringResource(R.string.dialog_later)
            )
            6 -> Text(
                text = stringResource(R.string.dialog_continue_access)
            )
            7 -> Text(
                text = stringResource(R.string.dialog_later)
            )
            else -> Text(
                text = stringResource(R.string.terms_of_use)
            )
        }
    }
    /**
     * Each constant wraps a fixed kind, and kinds 5 and 7 render identical text.
     */
    companion object {
        val ButtonTextPrimary = ButtonLabelLambda(0)
        val ButtonTextRetry = ButtonLabelLambda(1)
        val ButtonTextSecondary = ButtonLabelLambda(2)
        val TextButtonLabelA = ButtonLabelLambda(3)
        val TextButtonLabelB = ButtonLabelLambda(4)
        val ButtonTextTertiary = ButtonLabelLambda(5)
        val ButtonTextQuaternary = ButtonLabelLambda(6)
        val ButtonTextQuinary = ButtonLabelLambda(7)
        val ButtonTextSenary = ButtonLabelLambda(8)
    }
}
