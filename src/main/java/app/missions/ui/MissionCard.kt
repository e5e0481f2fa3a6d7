/*
 * Renders one mission's card for a single day as a Compose layout. A header holds a fixed label,
 * an action button, the mission's icon, its name and its limit. A footer below, on its own
 * background, holds the caller's title, a status pill, the usage value and a progress bar.
 * MissionCard keeps every input as a constructor value and Content reads them during composition,
 * so the card changes only when the caller composes an instance with new values. Most branches
 * depend on three inputs: the concrete type of entry, whether timestamp falls on today, and
 * highlighted. The status pill and the bar color follow the same decision table built from them,
 * and a null entry leaves the text blank, shows no status and draws a light gray bar.
 */
package app.missions.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import appicon.buildAppIconRequest
import duration.formatDuration
import duration.formatDurationShort
import image.AppIconView
import app.model.AppUsageMissionResult
import app.model.BreakTimeMissionResult
import app.model.DeviceScreenUnlockMissionResult
import app.model.DeviceUsageMissionResult
import app.model.Mission as MissionResult
import app.model.UnknownMissionResult
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlin.math.abs

/**
 * Holds everything one card needs as read-only values, with nothing in Compose state. A change in
 * usage, progress or the day therefore shows only when a new MissionCard is composed. entry may be
 * null, and every branch below checks for that before reading limit or usage. onAction receives
 * that same entry, null included, when the menu button is pressed. progress goes to the progress
 * bar as passed, where 0 leaves the bar empty and 1 fills it.
 */
class MissionCard(
    val timestamp: ZonedDateTime,
    val today: LocalDate,
    val entry: MissionResult?,
    val onAction: (MissionResult?) -> Unit,
    val context: Context,
    val title: String,
    val highlighted: Boolean,
    val progress: Float
) {
    /**
     * Lays out the card as two stacked blocks: a padded header, then a full-width footer with its
     * own background color. Content opens a Column of its own, so the header and footer stack
     * inside it.
     */
    @Composable
    fun Content(scope: ColumnScope) {
        // Both flags come from the same entry value, so the later casts to BreakTimeMissionResult
        // and DeviceScreenUnlockMissionResult cannot fail when the matching flag is true. A null
        // entry makes both flags false, because an is check on null is false.
        val isBreakTime = entry is BreakTimeMissionResult
        val isScreenUnlock = entry is DeviceScreenUnlockMissionResult
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The header label is a fixed literal, not a string resource. It shares
                        // the color value 0xFF038DB2 with the disk drawn behind the break-time
                        // icon.
                        Text(
                            text = "Mission",
                            color = Color(0xFF038DB2),
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // Compares only the calendar date of timestamp, taken in the timestamp's
                        // own zone, with today, so the time of day plays no part. The status pill
                        // and the bar color repeat this test with isEqual, which gives the same
                        // answer for two ISO dates.
                        val isToday = timestamp.toLocalDate() == today

                        // Only today's card offers the action button. Past days get a Spacer of
                        // the same 48dp size, so the header row keeps its height and the label
                        // stays in place either way.
                        if (isToday) {
                            val entryId = entry?.id
                            // The click lambda is rebuilt only when onAction or the entry
                            // changes. Otherwise the same instance is kept across recompositions.
                            val onClick = remember(onAction, entryId, entry) {
                                { onAction(entry) }
                            }
                            IconButton(
                                onClick = onClick,
                                modifier = Modifier.composed { size(48.dp) },
                            ) {
                                Icon(Icons.Default.MoreVert, contentDescription = "")
                            }
                        } else {
                            Spacer(
                                Modifier.size(48.dp))
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon slot is a fixed 40dp box whatever the entry. The name and limit
                        // column to its right therefore starts at the same offset on every card,
                        // even when the slot stays empty.
                        Column(
                            modifier = Modifier.size(40.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        )
                        {
                            // Picks the icon by entry type: device-wide missions share one
                            // drawable, app missions load the app's own icon by package name, and
                            // break time draws a tinted icon on a disk. UnknownMissionResult and a
                            // null entry fall into the empty else branch and leave the box blank.
                            when (entry) {
                                is DeviceScreenUnlockMissionResult, is DeviceUsageMissionResult -> {
                                    AppIconView(
                                        request = R.drawable.ic_blur_linear,
                                        contentDescription = "",
                                        modifier = Modifier.fillMaxSize(),
                                        imageVector = null,
                                        colorFilter = null
                                    )
                                }
                                is AppUsageMissionResult -> {
                                    // The request is rebuilt from context and packageName on each
                                    // recomposition of this branch, since it is not wrapped in
                                    // remember.
                                    val req = buildAppIconRequest(
                                        context,
                                        entry.packageName
                                    )
                                    AppIconView(
                                        request = req,
                                        contentDescription = "",
                                        modifier = Modifier.fillMaxSize(),
                                        imageVector = null,
                                        colorFilter = null
                                    )
                                }
                                is BreakTimeMissionResult -> {
                                    // drawCircle without a radius or center uses half the smaller
                                    // side, centered, so on the 40dp box it paints a 40dp disk.
                                    // The row's center arrangement and alignment place the 24dp
                                    // icon in its middle.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .drawBehind { drawCircle(Color(0xFF038DB2)) },
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // SrcIn keeps the drawable's shape from its alpha and
                                        // fills it with the tint, so the icon shows in solid white
                                        // over the disk whatever colors the drawable has.
                                        AppIconView(
                                            request = R.drawable.ic_coffee,
                                            contentDescription = "",
                                            modifier = Modifier.size(24.dp),
                                            imageVector = null,
                                            colorFilter = ColorFilter.tint(
                                                Color.White,
                                                blendMode = BlendMode.SrcIn
                                            )
                                        )
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // A null entry leaves this row without children, so it takes no
                                // height and the limit line below sits directly under the icon
                                // row's top.
                                if (entry != null) {
                                    // The when has no else branch, so it compiles only because
                                    // these five is checks cover every subtype of the sealed
                                    // Mission type. A new subtype there stops this line from
                                    // compiling until it gets a branch. An app mission with a null
                                    // appName shows the literal Unknown.
                                    Text(
                                        text = when (entry) {
                                            is AppUsageMissionResult -> entry.appName ?: "Unknown"
                                            is BreakTimeMissionResult -> stringResource(R.string.format_break)
                                            is DeviceScreenUnlockMissionResult -> stringResource(R.string.format_unlocks)
                                            is DeviceUsageMissionResult -> stringResource(R.string.format_device_usage)
                                            is UnknownMissionResult -> String()
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Color.Black,
                                        style = MaterialTheme.typography.bodyLarge,
                                    )
                                }
                            }
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Branch order matters here. The two flag checks come first and
                                // cast entry, the null check follows, and the else branch relies
                                // on the smart cast from entry == null being false to read
                                // entry.limit. An UnknownMissionResult also reaches the else
                                // branch and has its limit formatted as a duration.
                                Text(
                                    text = when {
                                        isBreakTime -> stringResource(
                                            R.string.format_break_time,
                                            formatDuration(
                                                (entry as BreakTimeMissionResult).limit,
                                                true
                                            )
                                        )
                                        // Screen unlocks count uses rather than time, so the limit
                                        // goes as a number into format_remaining_uses, and that
                                        // text is nested inside format_device_usage_time. For a
                                        // limit of 5, the inner resource receives 5 as its
                                        // argument.
                                        isScreenUnlock -> stringResource(
                                            R.string.format_device_usage_time,
                                            stringResource(
                                                R.string.format_remaining_uses,
                                                (entry as DeviceScreenUnlockMissionResult).limit
                                            ),
                                        )
                                        entry == null -> String()
                                        else -> stringResource(
                                            R.string.format_device_usage_time,
                                            formatDuration(
                                                entry.limit,
                                                true
                                            )
                                        )
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color.Black,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            }
                        }
                    }
                    // The padding applies to an empty spacer, so it adds 8dp above and 8dp below:
                    // 16dp of height between the header content and the footer.
                    Spacer(Modifier.padding(vertical = 8.dp))
                }
            }
            // Follows the system dark setting, not the app theme, and applies only to the footer
            // background; the header text keeps its fixed black color.
            val backgroundColor = if (isSystemInDarkTheme()) {
                Color(0xFF393B47)
            } else {
                Color.White
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor, RectangleShape),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                )
                {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title comes from the caller, and SpaceBetween pushes the status pill
                        // to the opposite end of this row.
                        Text(
                            text = title,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                modifier = Modifier
                                    .drawBehind {
                                        // drawBehind comes before padding in the chain, so the
                                        // rounded rectangle covers the padded area too. A radius
                                        // of half the height gives fully round ends: a row 24px
                                        // tall gets a 12px radius.
                                        drawRoundRect(
                                            Color(0xFF858A92).copy(alpha = 0.1f),
                                            cornerRadius = CornerRadius(size.height / 2)
                                        )
                                    }
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Distance between the mission's limit and its current usage
                                val diff = abs(
                                    if (entry is UnknownMissionResult || entry == null) 0f
                                    else (entry.limit - entry.usage).toFloat()
                                )
                                // For break time, highlighted wins and shows success; otherwise
                                // today shows the time left from diff, and any past day shows
                                // failed. abs drops the sign, so usage 12 against a limit of 10
                                // and usage 8 against 10 both give 2. A non-highlighted break
                                // today with limit 900 and usage 300 shows format_time_left around
                                // formatDurationShort(600). toLong truncates diff toward zero.
                                if (isBreakTime) {
                                    if (highlighted) {
                                        AppIconView(
                                            request = R.drawable.ic_check_circle,
                                            contentDescription = "",
                                            modifier = Modifier.size(16.dp),
                                            imageVector = null,
                                            colorFilter = null
                                        )
                                        Text(
                                            text = stringResource(R.string.mission_success),
                                            modifier = Modifier.padding(horizontal = 4.dp),
                                            color = Color(0xFF858A92),
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                    } else if (today.isEqual(timestamp.toLocalDate())) {
                                        AppIconView(
                                            request = R.drawable.ic_timer,
                                            contentDescription = "",
                                            modifier = Modifier.size(16.dp),
                                            imageVector = null,
                                            colorFilter = null
                                        )
                                        Text(
                                            text = stringResource(
                                                R.string.format_time_left,
                                                formatDurationShort(diff.toLong())
                                            ),
                                            modifier = Modifier.padding(horizontal = 4.dp),
                                            color = Color(0xFF858A92),
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                    } else {
                                        AppIconView(
                                            request = R.drawable.ic_cancel,
                                            contentDescription = "",
                                            modifier = Modifier.size(16.dp),
                                            imageVector = null,
                                            colorFilter = null
                                        )
                                        Text(
                                            text = stringResource(R.string.mission_failed),
                                            color = Color(0xFF858A92),
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                    }
                                } else if (entry == null) {
                                } else {
                                    // Every other non-null entry, UnknownMissionResult included
                                    // with its diff of 0, follows a different table. Highlighted
                                    // on today shows the time left, highlighted on a past day
                                    // shows success, and a card that is not highlighted shows
                                    // failed on any day. Unlike break time, being today does not
                                    // keep a non-highlighted card out of the failed state.
                                    if (highlighted) {
                                        if (today.isEqual(timestamp.toLocalDate())) {
                                            AppIconView(
                                                request = R.drawable.ic_timer,
                                                contentDescription = "",
                                                modifier = Modifier.size(16.dp),
                                                imageVector = null,
                                                colorFilter = null
                                            )
                                            // Screen unlocks express the remainder as a count of
                                            // uses: a limit of 10 with 7 unlocks gives 3 inside
                                            // format_remaining_uses. The other types pass the same
                                            // number to formatDurationShort as a duration.
                                            val timeLeft = if (entry is DeviceScreenUnlockMissionResult) {
                                                stringResource(
                                                    R.string.format_time_left,
                                                    stringResource(R.string.format_remaining_uses, diff.toLong())
                                                )
                                            } else {
                                                stringResource(
                                                    R.string.format_time_left,
                                                    formatDurationShort(diff.toLong())
                                                )
                                            }
                                            Text(
                                                text = timeLeft,
                                                modifier = Modifier.padding(horizontal = 4.dp),
                                                color = Color(0xFF858A92),
                                                style = MaterialTheme.typography.bodySmall,
                                            )
                                        } else {
                                            AppIconView(
                                                request = R.drawable.ic_check_circle,
                                                contentDescription = "",
                                                modifier = Modifier.size(16.dp),
                                                imageVector = null,
                                                colorFilter = null
                                            )
                                            Text(
                                                text = stringResource(R.string.mission_success),
                                                modifier = Modifier.padding(horizontal = 4.dp),
                                                color = Color(0xFF858A92),
                                                style = MaterialTheme.typography.bodySmall,
                                            )
                                        }
                                    } else {
                                        AppIconView(
                                            request = R.drawable.ic_cancel,
                                            contentDescription = "",
                                            modifier = Modifier.size(16.dp),
                                            imageVector = null,
                                            colorFilter = null
                                        )
                                        Text(
                                            text = stringResource(R.string.mission_failed),
                                            color = Color(0xFF858A92),
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The large center value shows usage, not the remainder. Screen unlocks
                        // show their count through format_remaining_uses, resolved with
                        // context.getString instead of stringResource, and a null entry shows an
                        // empty string. The other types use formatDuration with false as its
                        // second argument, while the header passes true when it formats the limit.
                        val timeString = if (isScreenUnlock) {
                            context.getString(
                                R.string.format_remaining_uses,
                                (entry as DeviceScreenUnlockMissionResult).usage
                            )
                        } else if (entry == null) {
                            String()
                        } else {
                            formatDuration(entry.usage, false)
                        }
                        Text(
                            text = timeString,
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Mirrors the status pill. Break time uses 0xFF0AB2DF when highlighted or
                        // on today, and 0xFFE54934 for a past day that is not highlighted. Other
                        // missions use 0xFF0AB2DF only when highlighted, so a non-highlighted card
                        // on today is already drawn in 0xFFE54934. A null entry gets LightGray.
                        val progressColor = if (isBreakTime) {
                            if (highlighted) {
                                Color(0xFF0AB2DF)
                            } else if (today.isEqual(timestamp.toLocalDate())) {
                                Color(0xFF0AB2DF)
                            } else {
                                Color(0xFFE54934)
                            }
                        } else if (entry == null) {
                            Color.LightGray
                        } else if (highlighted) {
                            Color(0xFF0AB2DF)
                        } else {
                            Color(0xFFE54934)
                        }
                        // The lambda reads the constructor's progress each time the indicator
                        // draws. That fraction comes from the caller and is not computed here from
                        // limit or usage.
                        LinearProgressIndicator(
                            progress = { progress },
                            modifier = Modifier.fillMaxWidth().height(16.dp),
                            color = progressColor,
                            strokeCap = StrokeCap.Round,
                        )
                    }
                }
            }
        }
    }
}
