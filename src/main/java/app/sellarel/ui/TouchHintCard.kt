/*
 * Builds one animated lazy list item: a bordered header card above a hint row. The selected flag
 * sets the header card's background and border colours and is passed on to TouchHintCardHeader.
 * The hint row pairs a 50 dp touch icon with a grey card holding TouchHintCardContent. invoke
 * needs the lazy item scope because it supplies the parent-width and placement modifiers.
 */
package app.sellarel.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A lazy list item with a bordered card, followed by a row holding a touch app icon
 * and a second card with an extra-small shape. [selected] changes the colors of the
 * first card.
 */
class TouchHintCard(private val selected: Boolean) {

    /**
     * The opt-in covers animateItemPlacement, which is marked experimental in the foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) = with(scope) {
        // animateItemPlacement animates this item's moves within the list, and animateContentSize
        // animates changes in the column's own size.
        Column(
            modifier = Modifier
                .fillParentMaxWidth(1f)
                .animateItemPlacement()
                .animateContentSize()
        ) {
            // When selected, the card gets a dark container and an unspecified border colour. When
            // not selected, it keeps the default container and draws a 4 dp grey border.
            Card(modifier = Modifier.padding(1.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (selected) Color(0xFF303136)
                    else Color.Unspecified
                ),
                border = BorderStroke(
                    width = 4.dp,
                    color = if (selected) Color.Unspecified else Color(0xFF74757C)
                )
            ) {
                TouchHintCardHeader(selected)
            }
            // IntrinsicSize.Min limits the row height to its children's minimum intrinsic height,
            // so the card's fillMaxSize fills that height rather than an unbounded one.
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An unspecified tint draws the icon in its own colours.
                Icon(
                    modifier = Modifier.size(50.dp),
                    imageVector = Icons.Filled.TouchApp,
                    contentDescription = Icons.Filled.TouchApp.name,
                    tint = Color.Unspecified
                )
                // The card takes the width left over after the 50 dp icon and the 16 dp spacing.
                Card(
                    modifier = Modifier.fillMaxSize(),
                    shape = MaterialTheme.shapes.extraSmall,
                    colors = CardDefaults.cardColors(
                        containerColor = Color(0xFF74757C),
                        contentColor = Color.Unspecified
                    )
                ) {
                    TouchHintCardContent()
                }
            }
        }
    }
}
