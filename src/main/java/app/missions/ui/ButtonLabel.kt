/*
 * Draws the label for a button row: the integer given at construction picks one of five string
 * resources, which is shown as Text. The companion holds one shared instance for each integer from
 * 0 to 4, so callers pass one of those instead of building new ones.
 */
package app.missions.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

class ButtonLabel(
    private val arg: Int
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(
        scope: RowScope
    ) {
        // Only 0 to 3 have their own label. Any other value shows the add label, so DefaultLabel's
        // 4 would behave the same as any other number outside that range.
        when (this.arg) {
            0 ->
                Text(text = stringResource(R.string.update))

            1 ->
                Text(text = stringResource(R.string.delete))

            2 ->
                Text(text = stringResource(R.string.session_share_dialog_add))

            3 ->
                Text(text = stringResource(R.string.remove))

            else ->
                Text(text = stringResource(R.string.add))
        }
    }

    companion object {

        val PrimaryLabel = ButtonLabel(0)

        val SecondaryLabel = ButtonLabel(1)

        val PrimaryTextLabel = ButtonLabel(2)

        val SecondaryTextLabel = ButtonLabel(3)

        val DefaultLabel = ButtonLabel(4)
    }
}
