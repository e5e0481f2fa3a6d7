/*
 * Draws a profile header into a column the caller supplies: a filled circle marker followed by the
 * profile title on one line. The marker color comes from a dark-theme flag fixed when the class is
 * constructed. The caller creates an instance and calls invoke from inside a ColumnScope during
 * composition.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppTypography

/**
 * useDarkTheme is a val, so recomposing the same instance always gives the same marker color; a
 * theme change needs a new instance.
 */
class ProfileCardContent(
    private val useDarkTheme: Boolean,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        scope.apply {
            // Only the fill color depends on the theme; the marker's size and the layout stay the
            // same in both branches.
            val backgroundColor =
                if (useDarkTheme) {
                    Color(0xFF46BEE2)
                } else {
                    Color(0xFF0084BC)
                }
            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                // With SpaceBetween and a single child, the inner row sits at the start edge of
                // the full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Colored marker drawn behind a fixed-size spacer
                        Column(
                            modifier =
                                Modifier.drawBehind {
                                    // drawCircle with its default center and radius uses the
                                    // column's center and half its smaller side, so the 32dp
                                    // spacer below gives a 32dp circle with a 16dp radius.
                                    drawCircle(color = backgroundColor)
                                },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The spacer alone gives the column its size; without it the column
                            // measures zero and no circle is drawn.
                            Spacer(modifier = Modifier.size(32.dp))
                        }
                        // maxLines = 1 keeps the title on a single line beside the marker, and
                        // longer text is cut off.
                        Text(
                            text = stringResource(id = R.string.profile),
                            modifier = Modifier,
                            maxLines = 1,
                            style = AppTypography.titleMediumBold,
                        )
                    }
                }
            }
        }
    }
}
