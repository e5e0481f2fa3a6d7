/*
 * Renders one usage row inside a Column, with a title and an animated, formatted time value on the
 * left and a round, clickable app icon on the right. All data is fixed when the card is built, and
 * Content must be called from a ColumnScope. Tapping the icon passes the usage report's package
 * name and app name to onIconClick, turning any null into an empty string.
 */
package app.mission.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.compose.ComposeUtils
import app.model.NormalUsageState
import app.ui.compose2.safeClickable
import coil.compose.AsyncImage
import coil.request.ImageRequest

class AppItemCard(
    private val title: String,
    private val targetValue: Long,
    private val item: NormalUsageState,
    private val icon: ImageRequest,
    private val highlightColor: Color,
    private val onIconClick: (packageName: String, appName: String) -> Unit
) {

    @Composable
    fun ColumnScope.Content() {
        // height(IntrinsicSize.Min) makes the row as tall as its children's minimum intrinsic
        // height. That gives both fillMaxHeight columns a bounded height to fill, so the time can
        // sit at the bottom and the icon can center against it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pins the title to the top and the animated time to the bottom of the
            // shared row height.
            Column(
                modifier = Modifier.fillMaxHeight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyLarge
                )

                // When targetValue changes, the old text fades out in 90 ms while the new one
                // fades in over 300 ms after a 50 ms delay, so the two barely overlap.
                // SizeTransform(false) turns off clipping while the size animates.
                AnimatedContent(
                    targetState = targetValue,
                    label = "",
                    transitionSpec = {
                        fadeIn(animationSpec = tween(300, delayMillis = 50))
                            .togetherWith(fadeOut(animationSpec = tween(90)))
                            .using(sizeTransform = SizeTransform(false))
                    }
                ) {
                    // it is the state this content was created for, so the outgoing text keeps
                    // showing its old value while it fades.
                    Text(
                        text = ComposeUtils.formatTime(it),
                        style = MaterialTheme.typography.headlineMedium
                    )
                }

            }

            Column(
                modifier = Modifier.fillMaxHeight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // Keyed on usageReport, highlightColor and onIconClick, so the modifier is rebuilt
                // when any of them changes.
                val iconModifier = remember(item.usageReport, highlightColor, onIconClick) {
                    // Order matters here. size comes first, so the shadow and the circle are drawn
                    // at 32 dp. RoundedCornerShape(50) has a 50 percent radius, which makes a
                    // circle. drawBehind paints highlightColor under the loaded icon.
                    Modifier
                        .size(32.dp)
                        .shadow(
                            1.dp, RoundedCornerShape(50),
                        )
                        .drawBehind { drawCircle(color = highlightColor) }
                        .safeClickable {
                            // A null packageName or appName reaches onIconClick as an empty
                            // string, just as kind 0 in ScreenActionRunner does.
                            item.usageReport.run {
                                onIconClick(
                                    packageName.orEmpty(),
                                    appName.orEmpty()
                                )
                            }
                        }
                }
                // The image request is only displayed here, and the whole 32 dp circle is the
                // click target.
                AsyncImage(
                    icon,
                    "",
                    modifier = iconModifier
                )
            }
        }
    }

}
