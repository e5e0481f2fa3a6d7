/*
 * Builds the content of an action card as a ColumnScope lambda that the caller invokes inside its
 * own column. The row has two parts. On the left is a text column with the title and the stat
 * number, which animates whenever stat changes. On the right is a 32dp round app icon, loaded with
 * Coil and tinted behind. A click on the icon passes the SafeClick.UnsafeUserMessage and the same
 * item to onItemClick.
 */
package app.mission.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.GroupMember2
import app.ui.compose2.SafeClick
import app.ui.compose2.safeClickable
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Card content: the title with the animated stat value and a clickable app icon.
 */
internal fun actionCardContent(
    title: String,
    stat: Long,

    // usage report and icon of the target app
    item: GroupMember2,
    icon: ImageRequest,
    iconTintColor: Color,

    onItemClick : (
        userMessage : SafeClick.UnsafeUserMessage,
        normalUsageStat : GroupMember2,
    ) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes this column take whatever width is left after the unweighted icon
        // column is measured, so a long title narrows the text instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                title,
                style = MaterialTheme.typography.titleMedium,
            )
            // When stat changes, the new value slides in from above and fades in while the old one
            // slides down and fades out. If the value stays the same, nothing animates.
            AnimatedContent(
                stat,
                transitionSpec = { slideInVertically { -it } + fadeIn() togetherWith slideOutVertically { it } + fadeOut() },
                label = "",
            ) {
                // The Long is shown as plain decimal digits with no grouping, so 12345 appears as
                // "12345".
                Text(
                    text = "$it",
                    fontWeight = MaterialTheme.typography.titleLarge.fontWeight,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
        // This column has no weight, so it is measured first and sized to fit the 32dp icon.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // This value is read here only so it can serve as an extra remember key next to item.
            val usageReport = item.usageReport
            // the icon modifier is rebuilt when the usage report, tint, item or click handler changes
            val iconModifier = remember(usageReport, iconTintColor, item, onItemClick) {
                // Every lambda in this chain captures iconTintColor, item and onItemClick as they
                // were when this modifier was last remembered; a change to any of them rebuilds it.
                Modifier
                    .size(32.dp)
                    .shadow(1.dp, CircleShape)
                    .drawBehind { drawRect(iconTintColor) }
                    .safeClickable(enableRipple = false) { userMessage -> onItemClick(userMessage, item) }
            }
            // shadow with a shape clips to that shape, so the tint drawn behind fills a circle and
            // shows through the icon's transparent pixels.
            AsyncImage(
                model = icon,
                contentDescription = "",
                modifier = iconModifier,
            )
        }
    }
}
