/*
 * Composable label for text buttons. invoke shows one string resource chosen by kind, and the
 * companion holds one preset instance for each kind from 0 to 10. Several kinds share a string: 0
 * and 2 both show delete, 4 and 7 show share, and 5, 8 and every unmatched kind show bottom.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** Text content of a TextButton; [kind] selects the label. */
class TextButtonLabel(
    val kind: Int,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Any kind outside 0 to 9 lands in else. Kind 10, used by bottomLabelLast, and negative
        // values render the bottom string.
        when (this.kind) {
            0 -> {
                Text(text = stringResource(R.string.delete))
            }
            1 -> {
                Text(text = stringResource(R.string.top))
            }
            2 -> {
                Text(text = stringResource(R.string.delete))
            }
            3 -> {
                Text(text = stringResource(R.string.pin_short))
            }
            4 -> {
                Text(text = stringResource(R.string.share))
            }
            5 -> {
                Text(text = stringResource(R.string.bottom))
            }
            6 -> {
                Text(text = stringResource(2131951866))
            }
            7 -> {
                Text(text = stringResource(R.string.share))
            }
            8 -> {
                Text(text = stringResource(R.string.bottom))
            }
            9 -> {
                Text(text = stringResource(R.string.reset))
            }
            else -> {
                Text(text = stringResource(R.string.bottom))
            }
        }
    }

    /**
     * The presets are shared instances. Their only property is the read-only kind, so reusing one
     * across many buttons carries no per-button state.
     */
    companion object {

        val deleteLabel: TextButtonLabel = TextButtonLabel(0)

        val topLabel: TextButtonLabel = TextButtonLabel(1)

        val deleteLabelAlt: TextButtonLabel = TextButtonLabel(2)

        val pinShortLabel: TextButtonLabel = TextButtonLabel(3)

        val shareLabel: TextButtonLabel = TextButtonLabel(4)

        val bottomLabel: TextButtonLabel = TextButtonLabel(5)

        val otherLabel: TextButtonLabel = TextButtonLabel(6)

        val shareLabelAlt: TextButtonLabel = TextButtonLabel(7)

        val bottomLabelAlt: TextButtonLabel = TextButtonLabel(8)

        val resetLabel: TextButtonLabel = TextButtonLabel(9)

        val bottomLabelLast: TextButtonLabel = TextButtonLabel(10)
    }
}
