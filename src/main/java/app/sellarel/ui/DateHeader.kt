/*
 * Draws one full-width row for a DateKey, with a background chosen by highlighted and a bold label
 * that names the day.
 */
package app.sellarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.DateKey
import app.theme.AppTypography
import com.fenvarex.appdetox.qualitytime.R
import java.time.LocalDate

/** The sticky day header of the muted-notification list. */
class DateHeader(
    private val highlighted: Boolean,
    private val item: DateKey,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // When highlighted is true, the row uses Color(0xFF202127) at 0.16 alpha. Otherwise it
        // uses the opaque Color(0xFFEDEEF1).
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    if (highlighted) Color(0xFF202127).copy(alpha = 0.16f) else Color(0xFFEDEEF1),
                    RectangleShape,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val textModifier = Modifier.padding(16.dp, 8.dp)
            val date = item.date
            // Today and yesterday get string resources, other dates are shown as ISO text
            val text = if (date == LocalDate.now()) {
                stringResource(R.string.label_today)
            } else if (date == LocalDate.now().minusDays(1L)) {
                stringResource(R.string.label_yesterday)
            } else {
                item.date.toString()
            }
            // The 16.dp and 8.dp padding applies to the text only, so the background still spans
            // the full row width.
            Text(text, textModifier, style = AppTypography.labelLargeBold)
        }
    }
}
