/*
 * Renders one mission card: a coloured strip on top, then either a grey placeholder box when the
 * date is to be ignored, or a bordered box with a header, an icon, a goal sentence and, for
 * device-usage missions, a status label. The mission's runtime type picks the goal text, the icon
 * and whether a status appears. The card is clickable only for today's date, and the only
 * remembered state is the click lambda.
 */
package app.mission.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.DurationFormatter
import app.missions.R
import app.model.AppUsageMissionResult
import app.model.BreakTimeMissionResult
import app.model.DeviceScreenUnlockMissionResult
import app.model.DeviceUsageMissionResult
import app.model.Mission
import app.model.UnknownMissionResult
import app.theme.AppTypography
import app.ui.compose2.safeClickable
import app.icons.appIconRequest
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.time.LocalDate
import kotlin.math.abs

/**
 * The card's day is date, and it is compared with today both for clickability; boxColor fills the
 * card and barColor fills the strip above it.
 */
@Composable
fun missionItem(
    date: LocalDate,
    missionResult: Mission,
    barColor: Color,
    boxColor: Color,
    today: LocalDate,
    modifier: Modifier,
    ignoreDate: Boolean,
    onClickViewMission: (LocalDate) -> Unit,
) {
    // Read once here because the placeholder bars use its outline colour.
    val colorScheme = MaterialTheme.colorScheme
    val isDark = isSystemInDarkTheme()
    // Click is enabled only when ignoreDate is false and date equals today; for example,
    // yesterday's card or any placeholder card does not respond to clicks.
    val enableClick = !ignoreDate && date == today
    // Keyed on date and the callback, so the same lambda instance is reused across recompositions
    // until either changes, giving safeClickable a stable argument.
    val clickAction = remember(date, onClickViewMission) {
        { onClickViewMission(date) }
    }
    val baseModifier = modifier.safeClickable(
        enableClick,
        onClick = clickAction
    )
    // Chosen from the system dark-mode setting rather than from colorScheme.
    val missionBorderColor = if (isDark) Color(0xFF46BEE2) else Color(0xFF0AB1DF)
    // One shape feeds shadow, clip and border, so all three share the same outline.
    val shape = MaterialTheme.shapes.medium
    val context = LocalContext.current
    // Computed once and reused for both the goal text and the icon branch.
    val isBreak = missionResult is BreakTimeMissionResult

    Column(
        baseModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 4 dp strip in barColor is drawn above both variants of the card.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(1f),
            thickness = 4.dp,
            color = barColor
        )
        // Placeholder variant: a fixed 96 dp height with two translucent bars and no mission data.
        if (ignoreDate) {
            // Shadow comes before clip so it is not clipped away; border precedes background in
            // the chain, so the border is painted over the fill.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(96.dp)
                    .shadow(4.dp, shape)
                    .clip(shape)
                    .border(2.dp, missionBorderColor, shape)
                    .background(boxColor),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // Width is 40 % of the box before the 24 dp side padding, so in a 300 dp box the
                // visible bar is 120 − 48 = 72 dp.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .padding(horizontal = 24.dp)
                        .clip(MaterialTheme.shapes.small)
                    , thickness = 16.dp,
                    color = colorScheme.outline.copy(alpha = 0.2f)
                )
                // This is the same bar at full width, giving a longer second line under the first.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 24.dp)
                        .clip(MaterialTheme.shapes.small)
                    , thickness = 16.dp,
                    color = colorScheme.outline.copy(alpha = 0.2f)
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .shadow(4.dp, shape)
                    .clip(shape)
                    .border(2.dp, missionBorderColor, shape)
                    .background(boxColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header row sets the check icon next to the assigned-mission label.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AsyncImage(
                            model = R.drawable.ic_mission_check,
                            contentDescription = "",
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            stringResource(R.string.label_assigned_mission),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // This row holds the icon, the goal text and an optional status; the weighted
                    // goal text fills the middle, so the status sits at the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Branch order matters: a break-time result is tested first, unlock
                        // missions show a count from unlockTarget, unknown results show a fixed
                        // unsupported label, and every other type, app usage included, formats
                        // target as a duration.
                        val goal = when {
                            isBreak -> stringResource(
                                R.string.mission_result_break_time,
                                DurationFormatter.format(
                                    missionResult.target,
                                    true
                                )
                            )

                            // One string resource is nested inside another, so the unlock count is
                            // read inside the device-usage sentence.
                            missionResult is DeviceScreenUnlockMissionResult -> stringResource(
                                R.string.mission_result_device_usage,
                                stringResource(
                                    R.string.label_desc_unlock_count,
                                    missionResult.unlockTarget
                                )
                            )

                            missionResult is UnknownMissionResult -> {
                                stringResource(R.string.label_unsupported_mission)
                            }

                            else -> {
                                stringResource(
                                    R.string.mission_result_device_usage,
                                    DurationFormatter.format(
                                        missionResult.target,
                                        true
                                    )
                                )
                            }
                        }
                        // This is the distance between target and result, ignoring sign: target 60
                        // with result 45 gives 15, and target 60 with result 75 also gives 15.
                        // Unknown results give 0, and only the device-usage success text for today
                        // reads it.
                        val diff = abs(
                            if (missionResult is UnknownMissionResult) 0L
                            else missionResult.target - missionResult.result
                        )

                        // In the icon slot, both device-wide mission types share one drawable and
                        // app usage loads its package icon. Break time shows a white lock on a
                        // black disc, and any other type leaves a blank 28 dp spacer so the goal
                        // text stays aligned.
                        if (missionResult is DeviceScreenUnlockMissionResult
                            || missionResult is DeviceUsageMissionResult
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(R.drawable.icon)
                                    .build(),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(28.dp)
                                    .clip(CircleShape)
                            )
                        } else if (missionResult is AppUsageMissionResult) {
                            AsyncImage(
                                model = appIconRequest(
                                    context,
                                    missionResult.packageName
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(28.dp)
                                    .clip(CircleShape)
                            )
                        } else if (isBreak) {
                            // With default arguments, drawCircle is centred in the Row and sized
                            // to its smaller side; the Row wraps the 24 dp image, which gives a
                            // disc of 12 dp radius.
                            Row(
                                modifier = Modifier
                                    .drawBehind { drawCircle(Color.Black) },
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The 4 dp padding inside 24 dp leaves a 16 dp glyph, tinted white
                                // with SrcIn so only its shape is kept.
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data(R.drawable.ic_break_time_lock)
                                        .build(),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .padding(4.dp),
                                    colorFilter = ColorFilter.tint(
                                        Color.White,
                                        BlendMode.SrcIn
                                    )
                                )
                            }
                        } else {
                            // The spacer uses the same 28 dp as the icons, so the text starts at
                            // the same x for every type.
                            Spacer(Modifier.size(28.dp))
                        }
                        // weight(1f) gives the goal all width left after the icon and status, so
                        // long text wraps instead of pushing the status out.
                        Text(
                            text = goal,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 8.dp),
                            color = LocalContentColor.current,
                            style = AppTypography.labelMediumMedium,
                            textAlign = TextAlign.Start
                        )
                        // Only device-usage missions get a status label; for other types the row
                        // ends with the goal text.
                        if (missionResult is DeviceUsageMissionResult) {
                            // A success on the current day shows how far under the target the
                            // usage is; a success on an earlier day shows the completed label.
                            if (missionResult.isSuccess) {
                                // date is a string here, compared with LocalDate.toString(), which
                                // is ISO yyyy-MM-dd, so it matches only when stored in that form.
                                Text(
                                    if (missionResult.date == today.toString()) {
                                        stringResource(
                                            R.string.label_less_than,
                                            DurationFormatter.formatRemaining(
                                                diff.toLong()
                                            )
                                        )
                                    } else stringResource(R.string.label_completed),
                                    style = TextStyle.Default.copy(
                                        fontWeight = FontWeight(500),
                                        fontSize = 14.sp,
                                        lineHeight = 16.41.sp
                                    )
                                )
                            } else {
                                // Any failed device-usage result shows the missed label, whatever
                                // its date.
                                Text(
                                    stringResource(R.string.missions_missed),
                                    style = AppTypography.labelMediumMedium,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
