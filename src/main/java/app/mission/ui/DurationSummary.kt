/*
 * Draws a summary row that compares an actual duration with a target. When invert is true, the
 * title, both duration lines and the trailing image are replaced by translucent placeholder bars
 * of fixed size. Otherwise it shows a title, the actual value with an animated change, a chip
 * holding actual minus target, and a trailing image chosen by the sign of that difference. An
 * actual of zero counts as no result: the chip shows a dash and the trailing slot shows a warning
 * icon.
 */
package app.mission.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.google.accompanist.placeholder.placeholder
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image

object DurationSummary {
    @Composable
    fun drawDurationBar(target: Long, actual: Long, backgroundColor: Color, modifier: Modifier, invert: Boolean) {
        // Negative when actual falls short of target, for example target 3600 and actual 3000 give
        // -600; it only feeds the chip text and the choice of trailing image.
        val remaining = actual - target
        // The colored background fills the whole outer row with square corners, behind all the
        // padded content.
        Row(modifier = modifier.background(backgroundColor, RectangleShape)) {
            // Inner padding is 24dp left and right and 16dp top and bottom, and the header and
            // body rows are 8dp apart.
            Column(
                modifier = Modifier.padding(horizontal = 24.dp).padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In invert mode a full-width placeholder bar, 16dp thick, takes the place of
                    // the title text.
                    if (invert) {
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .placeholder(
                                    visible = true,
                                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                                    shape = MaterialTheme.shapes.small
                                ),
                            thickness = 16.dp
                        )
                    } else {
                        // Header title taken from a string resource, in the bold medium title
                        // style.
                        Text(text = stringResource(2131952255), style = AppTypography.titleMediumBold)
                    }
                }
                // IntrinsicSize.Min caps the row at its children's minimum intrinsic height, which
                // gives the trailing row's fillMaxHeight a bounded height equal to the left
                // column.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Left column stacking the actual-value line above the difference chip, 8dp
                    // apart.
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The placeholder branch keeps the left column at roughly the height of
                        // the real content, so the row does not jump much when invert turns off.
                        if (invert) {
                            // Placeholder bars shown instead of the durations
                            Column(
                                modifier = Modifier.padding(bottom = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // The first bar, at 60% width, sits where the actual-value line
                                // would be.
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth(0.6f)
                                        .placeholder(
                                            visible = true,
                                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                                            shape = MaterialTheme.shapes.small
                                        ),
                                    thickness = 16.dp
                                )
                                // The second, narrower bar at 40% width sits where the chip would
                                // be, with an extra 4dp below it.
                                Divider(
                                    modifier = Modifier
                                        .padding(bottom = 4.dp)
                                        .fillMaxWidth(0.4f)
                                        .placeholder(
                                            visible = true,
                                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                                            shape = MaterialTheme.shapes.small
                                        ),
                                    thickness = 16.dp
                                )
                            }
                        } else {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Leading 24dp icon drawn from a drawable resource, 5dp to the
                                // left of the animated value.
                                Icon(
                                    painter = painterResource(2131165445),
                                    contentDescription = "",
                                    modifier = Modifier.size(24.dp)
                                )
                                // Replays the countSlide transition each time actual changes and
                                // renders each state through DurationContent.actualText.
                                AnimatedContent(
                                    targetState = actual,
                                    transitionSpec = countSlide,
                                    label = "",
                                    content = DurationContent.actualText
                                )
                            }
                            // The 16dp spacer plus the 5dp gap indent the chip so it starts after
                            // the leading icon's column.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Spacer(modifier = Modifier.size(16.dp))
                                // composed builds the chip modifier inside composition, so
                                // ChipBackground.factory runs at each place the chip is used.
                                Row(modifier = Modifier.composed(factory = ChipBackground.factory)) {
                                    Row(
                                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The chip label and value use fixed black text, so they
                                        // stay readable on the chip background whatever the theme.
                                        Text(
                                            text = stringResource(2131951794),
                                            color = Color.Black,
                                            style = MaterialTheme.typography.labelLarge
                                        )
                                        // An empty spacer with 2dp padding on each side leaves a
                                        // 4dp gap between the label and the value.
                                        Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                                        // Without this check the chip would show minus the target;
                                        // target 1800 with actual 0 would read as -1800, so a dash
                                        // is shown instead.
                                        if (actual == 0L) {
                                            Text(
                                                text = "-",
                                                color = Color.Black,
                                                style = MaterialTheme.typography.labelLarge
                                            )
                                        } else {
                                            // The difference animates like the actual value, but
                                            // it is rendered through
                                            // DurationContent.differenceText.
                                            AnimatedContent(
                                                targetState = remaining,
                                                transitionSpec = countSlide,
                                                label = "",
                                                content = DurationContent.differenceText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // fillMaxHeight takes the height fixed by the parent's IntrinsicSize.Min, so
                    // the trailing item is centered against the full left column.
                    Row(modifier = Modifier.fillMaxHeight()) {
                        // invert is checked first, so the placeholder wins even when actual is 0.
                        if (invert) {
                            // The 64 by 40dp placeholder is as tall as the 40dp icon or image it
                            // replaces.
                            Spacer(
                                modifier = Modifier
                                    .size(64.dp, 40.dp)
                                    .placeholder(
                                        visible = true,
                                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                                        shape = MaterialTheme.shapes.small
                                    )
                            )
                        } else if (actual == 0L) {
                            // Warning icon for the no-result case; its accessibility description
                            // is taken from the icon's own name.
                            Icon(
                                imageVector = Icons.Filled.PriorityHigh,
                                contentDescription = Icons.Filled.PriorityHigh.name,
                                modifier = Modifier.padding(end = 32.dp).size(40.dp)
                            )
                        } else {
                            // The image is picked by sign: target 100 with actual 90 gives -10,
                            // which selects the first resource, while actual 100 gives 0 and
                            // selects the second.
                            Image(
                                painterResource(if (remaining < 0L) 2131165485 else 2131165452),
                                "",
                                Modifier.padding(end = 32.dp).size(40.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
