/*
 * Draws one lazy-list entry as a Material3 card with a theme-dependent container colour, fixed
 * elevation, extra-large shape and a thin fixed-colour border. The outer modifier first adds top
 * padding read from a State, then a composed modifier from HighlightedTextModifier that carries
 * the click callback, and the card body comes from InfoCardContent. The text style, background
 * colour and padding State go to both helpers, so the frame and the body stay in step.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CardItemContent(
    private val topPadding: State<Dp>,
    private val onCardClick: () -> Unit,
    private val textStyle: TextStyle,
    private val backgroundColor: Long,
    private val accentColor: Long,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val colors = CardDefaults.cardColors(
            containerColor = if (isSystemInDarkTheme()) {
                Color(0xFF393B47)
            } else {
                Color.White
            }
        )
        val elevation = CardDefaults.cardElevation(4.dp)
        val cardShape = MaterialTheme.shapes.extraLarge
        val borderStroke = BorderStroke(1.dp, Color(0xFFE8ECED))

        // Reading topPadding.value here subscribes this item to that State, so a new padding value
        // recomposes the card.
        val modifier = Modifier.padding(top = topPadding.value)
            .composed(
                factory = HighlightedTextModifier(
                    onClick = onCardClick,
                    textStyle = textStyle,
                    topPadding = topPadding,
                    backgroundColor = backgroundColor
                )
            )

        Card(
            modifier = modifier,
            shape = cardShape,
            colors = colors,
            elevation = elevation,
            border = borderStroke,
            content = InfoCardContent(
                accentColor = accentColor,
                textStyle = textStyle,
                topPadding = topPadding,
                backgroundColor = backgroundColor
            )
        )
    }
}
