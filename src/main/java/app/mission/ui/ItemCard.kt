/*
 * Builds the content of a card that summarises several apps, as a ColumnScope lambda for the
 * caller's column. The left column shows statModeName, an "N+" badge when moreCount is above zero,
 * and count. Both numbers use the same slide-and-fade transition when they change. The right
 * column draws one round, tinted icon per item, and the icons overlap. Each icon request comes
 * from Validate.buildAppIconRequest with the item's package name, and context is used only for
 * that call.
 */
package app.mission.ui

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import app.model.NormalUsageState
import app.util2.Validate
import coil.compose.AsyncImage

/**
 * Card content: the title with an extra-count badge, the animated count and a row of
 * overlapping app icons.
 */
internal fun itemCardContent(
    count: Long,
    statModeName: String,
    moreCount: Int,
    countBgColor: Color,
    countTextColor: Color,
    items: List<NormalUsageState>,
    context: Context,
    iconTintColor: Color,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives this column all the width left after the icon column, and fill = true
        // makes it use all of that width.
        Column(
            modifier = Modifier.fillMaxWidth(1f).weight(1f, fill = true),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(statModeName, style = MaterialTheme.typography.titleMedium)
                // When moreCount is zero or negative, the badge leaves the composition straight
                // away with no exit animation. AnimatedContent only animates changes between
                // positive counts.
                if(moreCount > 0) {
                    AnimatedContent(
                            moreCount,
                            transitionSpec = { slideInVertically { -it } + fadeIn() togetherWith slideOutVertically { it } + fadeOut() },
                            label = "",
                    ) {
                        // For a moreCount of 3 this shows "3+". The clip comes before the
                        // background so the fill takes the small shape, and the padding comes last
                        // so the text sits inside the filled area.
                        Text(
                            text = "$it+",
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.small)
                                .background(countBgColor)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = countTextColor,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }

            // The count uses the same transition as the badge: a new value enters from above as
            // the old one leaves downward.
            AnimatedContent(
                count,
                transitionSpec = { slideInVertically { -it } + fadeIn() togetherWith slideOutVertically { it } + fadeOut() },
                label = "",
            ) {
                Text(
                    it.toString(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The negative spacing makes each icon overlap the one before it by 4dp. Later icons
            // are drawn over earlier ones. An empty items list leaves this row with no children.
            Row(
                horizontalArrangement = Arrangement.spacedBy((-4).dp),
                verticalAlignment = Alignment.Top
            ) {
                items.fastForEach {
                    // Keying on usageReport keeps each item's remembered state with that item when
                    // the list is reordered, instead of tying it to list position.
                    key(it.usageReport) {
                        // The request is not remembered, so it is built again each time this key
                        // block recomposes.
                        val iconRequest = Validate.buildAppIconRequest(context, it.usageReport.packageName)
                        // Remembering the draw lambda on iconTintColor keeps the same instance
                        // across recompositions, so drawBehind only gets a new lambda when the
                        // tint changes. The circular shadow clips the tint to the icon's circle.
                        AsyncImage(
                            model = iconRequest,
                            contentDescription = "",
                            modifier = Modifier
                                .size(32.dp)
                                .shadow(1.dp, CircleShape)
                                .drawBehind(remember<DrawScope.() -> Unit>(iconTintColor) { { drawRect(iconTintColor) } })
                        )
                    }
                }
            }
        }
    }
}
