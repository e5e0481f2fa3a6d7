/*
 * Turns a numeric label type into one Compose Text for a button label, choosing both the string
 * resource and the text style. The class implements @Composable (RowScope) -> Unit, which Kotlin
 * also accepts where RowScope.() -> Unit is expected, so an instance can be passed straight to a
 * content slot. The companion object holds one prebuilt instance per type, so callers pick labels
 * by name instead of raw numbers.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.AppTypography

/**
 * Button label texts. [labelType] selects the text and its style.
 */
class LabelText(
    private val labelType: Int
) : @Composable (RowScope) -> Unit {

    /**
     * The scope serves only as the receiver, and each branch emits exactly one Text.
     */
    @Composable
    override fun invoke(
        scope: RowScope
    ) = with(scope)  {
        when (labelType) {
            0 -> Text(
                text = stringResource(R.string.secure_only_text),
                style = AppTypography.bodyMedium
            )
            1 -> Text(
                text = stringResource(R.string.mute_detection_text),
                style = AppTypography.bodyMedium
            )
            2 -> Text(
                text = stringResource(R.string.screen_lock_enabled),
                style = AppTypography.titleMediumBold
            )
            // Types 3, 4 and 5 pass no style, so Text uses the ambient text style.
            3 -> Text(text = stringResource(R.string.all_notifications))
            4 -> Text(text = stringResource(R.string.on_text))
            5 -> Text(text = stringResource(R.string.screen_lock_enabled))
            6 -> Text(
                text = stringResource(R.string.close_text),
                style = AppTypography.bodyLarge
            )
            7 -> Text(
                text = stringResource(R.string.close_text),
                style = MaterialTheme.typography.labelLarge
            )
            8 -> Text(
                text = stringResource(R.string.on_text),
                style = MaterialTheme.typography.labelLarge
            )
            9 -> Text(
                text = stringResource(R.string.close_text),
                style = MaterialTheme.typography.labelLarge
            )
            else -> Text( text = stringResource(R.string.on_text))
        }
    }

    companion object {
        val SecureOnly = LabelText(0)
        val MuteDetection = LabelText(1)
        val ScreenLockedLabel = LabelText(2)
        val AllNotifications = LabelText(3)
        val OnText = LabelText(4)
        val ScreenLockEnabled = LabelText(5)
        val CloseText = LabelText(6)
        val CloseTextBold = LabelText(7)
        val OnTextBold = LabelText(8)
        val CloseTextMedium = LabelText(9)
        /**
         * Type 10 has no branch of its own, so it goes to the else case and shows the on text with
         * the default style.
         */
        val OnTextMedium = LabelText(10)
    }

}
