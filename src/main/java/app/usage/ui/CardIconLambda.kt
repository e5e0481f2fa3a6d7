package app.usage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.lock.model.AlertScope
import app.model.UsageAlert

/**
 * Button labels for a usage alert: variant 0 is the add/remove (OutlinedButton) label,
 * any other variant the alert type (TextButton) label.
 */
class CardIconLambda(
    private val item: UsageAlert?,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(row: RowScope) {
        // Every non-zero variant renders the type label.
        when (variant) {
            // No alert yet (null item) shows the add label; an existing alert shows remove.
            0 -> {
                Text(
                    text = if (item == null) stringResource(
                        R.string.usage_add_alert_cd
                    ) else stringResource(
                        R.string.usage_remove_alert_cd
                    )
                )
            }
            else -> {
                val alertScope: AlertScope? = item?.type
                Text(
                    text = when (alertScope) {
                        // A null item or any scope but DEVICE (the total) falls through to the per-app
                        // label.
                        AlertScope.DEVICE -> stringResource(R.string.usage_alert_type_total)
                        else -> stringResource(R.string.usage_alert_type_app)
                    }
                )
            }
        }
    }
}
