/*
 * Draws the rows of a vertical usage timeline with Jetpack Compose: a summary row for a group of
 * usage reports, a row per group member, a row for a standalone report, a dashed gap row, a diff
 * row and a loading skeleton, plus a drawing helper for highlighted shapes. Most rows share one
 * layout: a top row with a formatted time and a dot marker, then a middle row. In the middle row a
 * spacer reserves the time text's width so a 2dp vertical line sits under the dot, followed by a
 * card or text. A bottom row repeats the time and dot for the end. Visibility comes from an
 * expanded map keyed by group key: the group summary renders only while its entry is false or
 * absent, while member and gap rows render only while theirs is true. Times are epoch milliseconds
 * shown in the system zone, in 24-hour or 12-hour form per the device setting, with a fixed US
 * English locale.
 */
package app.mission.ui

import android.text.format.DateFormat
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.R
import app.format.DurationFormatter
import app.icons.appIconRequest
import app.model.GroupKey
import app.model.GroupMember
import app.model.GroupMember2
import app.model.NormalDiffEntry
import app.model.NormalUsageState
import app.placeholder.HighlightStyle
import app.placeholder.placeholder
import app.time.TimeUtils
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.collections.immutable.toImmutableList
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Renders a group summary from the group's reports: the earliest start, the latest end, the summed
 * duration, the group's name with a count of further apps, and up to three app icons. The expanded
 * map is only read here, never written.
 */
@Composable
fun usageGroupItem(
    item: GroupKey,
    containerColor: Long,
    expandedItems: SnapshotStateMap<String, Boolean>,
    modifier: Modifier
){
    // Keyed on the group key and the map instance; derivedStateOf reads the map entry, so this row
    // recomposes only when that entry's boolean changes, not on every map edit. A missing key
    // reads as false, so a group shows by default.
    val hideThisGroup = remember(item.groupInfo.key, expandedItems) {
        derivedStateOf { expandedItems.getOrDefault(item.groupInfo.key, false) }
    }.value

    // While the entry is true nothing below is emitted, so the row takes no height at all.
    if(!hideThisGroup) {
        // darkTheme picks between the dark and light variants of the end dot, the duration text
        // and the icon pill colors below.
        val darkTheme by rememberUpdatedState(newValue = isSystemInDarkTheme())
        val context = LocalContext.current
        // Wraps each raw report in NormalUsageState so the min, max, distinct and sum steps below
        // all read through the same usageReport accessor.
        val usageReports = item.usageReports.map { NormalUsageState(it) }
        // A group holds at least one report (minOf throws on an empty list). A null start counts
        // as 0L, the epoch.
        val startObj = usageReports.minOf { it.usageReport.startTime ?: 0L }
        // Picks the report with the largest end, null counted as 0L, and takes its endTime; if
        // that is null, or no report is found, the end falls back to 0L, the epoch. Example: ends
        // of 10:30 and 11:15 give 11:15 even if the 11:15 report started first.
        val endObj = usageReports.maxByOrNull { it.usageReport.endTime ?: 0L }?.usageReport?.endTime ?: 0L
        // Keeps the first report per package name, in list order, so each app counts once for the
        // icons and the extra count.
        val apps = usageReports.distinctBy { it.usageReport.packageName }
            .toImmutableList()
        // Only the first three distinct apps get an icon in the pill inside the card.
        val displayApps = remember(apps){apps.take(3).toImmutableList()}
        // Counts every distinct app after the first, whatever the number of icons drawn: 5
        // distinct apps draw 3 icons and label "+4", while a single app gives 0 and no label.
        val extraCount = remember(apps) { apps.size - 1 }
        // Sums each report's own end minus start, so overlapping reports add up: 10:00-10:30 plus
        // 10:15-10:45 totals 60 minutes while the shown span from start to end is 45 minutes.
        val totalDuration = usageReports.toList().sumOf {
            (it.usageReport.endTime ?: 0L) - (it.usageReport.startTime ?: 0L)
        }

        // Reads the device's 12/24-hour preference on each composition; it selects the pattern for
        // both the start and end labels.
        val is24h = DateFormat.is24HourFormat(context)

        // 24-hour gives e.g. "14:05"; 12-hour gives "02:05 PM", with a zero-padded hour and an
        // AM/PM marker.
        val pattern = if (is24h) "HH:mm" else "hh:mm a"
        // The fixed US English locale keeps the AM/PM marker in English whatever the device
        // language.
        val localeUS = Locale.Builder().setLanguage("en").setRegion("US").build()

        // Converts the epoch milliseconds to wall-clock time in the system default zone and drops
        // the date, so a group crossing midnight shows e.g. "23:40" then "00:20" with no day.
        val startTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(startObj),
            ZoneId.systemDefault()
        ).toLocalTime()
            .format(DateTimeFormatter.ofPattern(pattern)
                .withLocale(localeUS))

        // Formatted exactly like the start; an end of 0L renders the local time of the epoch in
        // the system zone.
        val endTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(endObj),
            ZoneId.systemDefault()
        ).toLocalTime()
            .format(DateTimeFormatter.ofPattern(pattern)
                .withLocale(localeUS))

        // Falls back to "Unknown" when the group summary has no name.
        val className = item.summary.name ?: "Unknown"

        // Amber shared by the start dot and the vertical line of the group.
        val markerColor = Color(0xFFFFC000)

        // colorIcon tints the duration text in the card, not an icon.
        val colorIcon = if(darkTheme){MaterialTheme.colorScheme.outline}else{ Color(0xFF2070CA)}

        // Background of the rounded pill behind the app icons: dark grey in dark theme, pale blue
        // otherwise.
        val color = if (darkTheme) Color(0xFF282A32) else Color(0xFFE6EEF8)
        // The caller's modifier gets 16dp horizontal padding around the three stacked rows: start
        // marker, line with card, end marker.
        Row(modifier = modifier.padding(horizontal = 16.dp)) {

            Column(modifier = Modifier.fillMaxSize()){

                // Start time with its marker
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),verticalAlignment = Alignment.CenterVertically) {

                    // This column is as wide as the start time text; the Spacer in the middle row
                    // measures the same text in the same style so the line lines up with the dot
                    // to its right.
                    Column(modifier = Modifier
                        .padding(end = 8.dp)
                        .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(startTime, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                    }
                    Column(
                        modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The dot drawable is loaded through Coil and tinted; drawBehind first
                        // paints a white disc under it. Modifier order matters: size(12dp) then
                        // padding(vertical = 1dp) leaves a 12 by 10dp draw area, so the disc
                        // radius is minDimension / 2 = 5dp.
                        Icon(
                            painter = rememberAsyncImagePainter(model =
                                ImageRequest.Builder(LocalContext.current)
                                    .data(R.drawable.dot).build()),
                            contentDescription = "",
                            modifier = Modifier
                                .size(12.dp)
                                .padding(vertical = 1.dp)
                                .drawBehind { drawCircle(color = Color.White, radius = size.minDimension / 2f) },
                            tint = markerColor
                        )
                    }

                }

                // Timeline line next to the group card
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)) {

                    // Spacer width plus this 13.5dp padding places the line: its center lands at
                    // text width + 13.5dp + 1dp = +14.5dp, while the dot's center above is at text
                    // width + 8dp + 6dp = +14dp.
                    Column(modifier = Modifier
                        .padding(end = 13.5.dp)
                        .fillMaxHeight()) {
                        // Reserves the width of the start time text
                        Spacer(modifier = Modifier.composed {
                            // Measured with labelSmall, the style of the start time Text, so the
                            // reserved width follows the text above; composed lets the modifier
                            // remember the measurer and read LocalDensity to turn pixels into dp.
                            val textMeasurer = rememberTextMeasurer()
                            val textWidth = textMeasurer.measure(startTime, MaterialTheme.typography.labelSmall).size.width
                            width(with(LocalDensity.current) { textWidth.toDp() })
                        })
                    }

                    // With the row at IntrinsicSize.Min and fillMaxHeight, this canvas is as tall
                    // as the card, so the line spans the card's full height.
                    Canvas(
                        modifier = Modifier.width(2.dp).fillMaxHeight()
                    ) {
                        // A stroke as wide as the 2dp canvas drawn down its center fills the
                        // canvas completely from top to bottom.
                        drawLine(
                            color = markerColor,
                            start = Offset(size.width / 2f, 0f),
                            end = Offset(size.width / 2f, size.height),
                            strokeWidth = size.width
                        )
                    }

                    // weight(1f) gives the card the rest of the row's width; the start corners are
                    // squared so the card meets the line flat while the end corners keep the
                    // medium rounding. containerColor is an ARGB Long turned into a Color.
                    Card(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        shape = MaterialTheme.shapes.medium.copy(
                            topStart = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        ),
                        colors = CardDefaults.cardColors(containerColor = Color(containerColor)),
                    ) {

                        // Stacks the duration, the name line and the icon pill, all centered,
                        // inside 8dp padding.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                        ) {
                            // DurationFormatter turns the summed milliseconds into the display
                            // text.
                            val time = DurationFormatter.formatDuration(totalDuration)

                            // Empty when only one distinct app is present, so no "+0" appears.
                            val handler = if (extraCount> 0) { "+$extraCount" } else {""}
                            Text(
                                text = time,
                                style = MaterialTheme.typography.labelLarge,
                                textAlign = TextAlign.Center,
                                color = colorIcon,
                                modifier = Modifier.fillMaxWidth(1f)
                            )

                            // Joined with a space, so a single-app group ends in a trailing space;
                            // maxLines = 1 cuts long names.
                            Text(
                                text = className + " " +
                                    handler,
                                style = MaterialTheme.typography.labelMedium,
                                maxLines = 1,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth(1f)
                            )

                            Spacer(modifier = Modifier.height(5.dp))

                            // App icons row
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(color, CircleShape),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // Each icon comes from appIconRequest for the report's package
                                // name, drawn at 15dp and centered in the pill.
                                displayApps.forEach { app ->
                                    Image(
                                        painter = rememberAsyncImagePainter(model =
                                            appIconRequest(context, app.usageReport.packageName)),
                                        contentDescription = "",
                                        modifier = Modifier.size(15.dp)
                                    )
                                }
                            }
                        }

                    }

                }

                // End time with its marker
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),verticalAlignment = Alignment.CenterVertically) {

                    Column(modifier = Modifier
                        .padding(end = 8.dp)
                        .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Same column layout as the start row, so the end dot sits in the same
                        // horizontal position as the start dot.
                        Text(endTime, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                    }
                    Column(
                        modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The end dot is grey rather than amber: near-black in dark theme, light
                        // grey otherwise.
                        Icon(painter = rememberAsyncImagePainter(model =
                            ImageRequest.Builder(LocalContext.current)
                                .data(R.drawable.dot).build()),
                            contentDescription = "",
                            modifier = Modifier
                                .size(12.dp)
                                .padding(vertical = 1.dp)
                                .drawBehind { drawCircle(color = Color.White, radius = size.minDimension / 2f) },
                            tint= if(darkTheme) Color(0xFF090A0C) else Color(0xFFC7CCD3))
                    }

                }
            }
        }
    }


}

/**
 * Renders one report inside an expanded group: start and end times, dots only where the item asks
 * for them, and a card with the app's icon, name and duration. It shows only while expandedItems()
 * maps the member's group key to true, the inverse of the check in usageGroupItem.
 */
@Composable
fun usageMemberItem(
    item: GroupMember2,
    containerColor: Long,
    expandedItems: () -> Map<Any, Boolean>,
    onClickAppIcon: (String, String) -> Unit,
    modifier: Modifier
) {
    // expandedItems is invoked inside derivedStateOf, so snapshot reads of the map are tracked and
    // this row recomposes only when the comparison result flips; "== true" treats both a missing
    // key and false as collapsed.
    val isExpanded = remember(item.groupKey.key, expandedItems) {
        derivedStateOf { expandedItems()[item.groupKey.key] == true }
    }.value

    if (isExpanded) {
        // darkTheme only decides the end dot's grey shade here.
        val darkTheme by rememberUpdatedState(newValue = isSystemInDarkTheme())
        val context = LocalContext.current
        val report = item.usageReport
        val start = report.startTime
        val end = report.endTime
        // Each missing bound counts as 0L; with both present it is end minus start, e.g. 09:00 to
        // 09:45 gives 45 minutes in milliseconds.
        val duration = (end ?: 0L) - (start ?: 0L)
        val appName = report.appName ?: "Unknown"
        // A null start yields an empty string, which also makes the Spacer below measure zero
        // width, so the line then sits 14.5dp from the row's padded start.
        val startTime = start?.let {
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()).toLocalTime()
                .format((if (DateFormat.is24HourFormat(context)) DateTimeFormatter.ofPattern("HH:mm")
                else DateTimeFormatter.ofPattern("hh:mm a")).withLocale(Locale.US))
        } ?: ""
        // Formatted like the start; a null end leaves the bottom label empty while the end dot
        // still follows showEndDot.
        val endTime = end?.let {
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()).toLocalTime()
                .format((if (DateFormat.is24HourFormat(context)) DateTimeFormatter.ofPattern("HH:mm")
                else DateTimeFormatter.ofPattern("hh:mm a")).withLocale(Locale.US))
        } ?: ""
        // Built once per composition and passed to the card's image painter.
        val iconRequest = appIconRequest(context, report.packageName)
        val markerColor = Color(0xFFFFC000)

        Row(modifier = modifier.padding(horizontal = 16.dp)) {
            Column(modifier = Modifier.fillMaxSize()) {

                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.padding(end = 8.dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The time column keeps its text width plus 8dp even when no dot follows
                        // it.
                        Text(startTime, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                    }
                    // The dot follows the 8dp-padded time column directly, so its center lands at
                    // text width + 14dp as in the other rows.
                    if (item.showStartDot) {
                        Icon(
                            painter = rememberAsyncImagePainter(model =
                                ImageRequest.Builder(LocalContext.current)
                                    .data(R.drawable.dot).build()),
                            contentDescription = "",
                            modifier = Modifier
                                .size(12.dp)
                                .padding(vertical = 1.dp)
                                .drawBehind { drawCircle(color = Color.White, radius = size.minDimension / 2f) },
                            tint = markerColor
                        )
                    }
                }

                Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                    // Same 13.5dp offset as in usageGroupItem, so a member's line sits where the
                    // group's line does when their start texts measure the same width.
                    Column(modifier = Modifier.padding(end = 13.5.dp).fillMaxHeight()) {
                        // Reserves the width of the start time text
                        Spacer(modifier = Modifier.composed {
                            val textMeasurer = rememberTextMeasurer()
                            val textWidth = textMeasurer.measure(startTime, MaterialTheme.typography.labelSmall).size.width
                            width(with(LocalDensity.current) { textWidth.toDp() })
                        })
                    }

                    // Amber like the group's line, drawn through the canvas center at full canvas
                    // width.
                    Canvas(modifier = Modifier.width(2.dp).fillMaxHeight()) {
                        drawLine(
                            color = markerColor,
                            start = Offset(size.width / 2f, 0f),
                            end = Offset(size.width / 2f, size.height),
                            strokeWidth = size.width
                        )
                    }

                    // Same card shape and color handling as the group card, squared toward the
                    // line.
                    Card(
                        modifier = Modifier.fillMaxHeight().weight(1f),
                        shape = MaterialTheme.shapes.medium.copy(
                            topStart = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        ),
                        colors = CardDefaults.cardColors(containerColor = Color(containerColor)),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Tapping the 24dp icon hands over the package name, or an empty
                            // string when it is null, together with the display name.
                            Image(
                                painter = rememberAsyncImagePainter(model = iconRequest),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable { onClickAppIcon(item.usageReport.packageName ?: "", appName) }
                            )
                            // Name on one line above the formatted duration, 8dp after the icon.
                            Column(modifier = Modifier.padding(start = 8.dp)) {
                                Text(text = appName, style = MaterialTheme.typography.labelMedium, maxLines = 1)
                                Text(
                                    text = DurationFormatter.formatDuration(duration),
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.padding(end = 8.dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(endTime, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                    }
                    // showEndDot gates the grey end dot the way showStartDot gates the amber start
                    // dot.
                    if (item.showEndDot) {
                        Icon(
                            painter = rememberAsyncImagePainter(model =
                                ImageRequest.Builder(LocalContext.current)
                                    .data(R.drawable.dot).build()),
                            contentDescription = "",
                            modifier = Modifier
                                .size(12.dp)
                                .padding(vertical = 1.dp)
                                .drawBehind { drawCircle(color = Color.White, radius = size.minDimension / 2f) },
                            tint = if (darkTheme) Color(0xFF090A0C) else Color(0xFFC7CCD3)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders a standalone report in the same three-row layout, always visible, with a cyan start dot
 * and line instead of amber; the end dot stays grey.
 */
@Composable
internal fun usageStateItem(
    item: NormalUsageState,
    containerColor: Long,
    onClickAppIcon: (String, String) -> Unit,
    modifier: Modifier
) {
    // darkTheme only picks the end dot's grey shade here.
    val darkTheme by rememberUpdatedState(newValue = isSystemInDarkTheme())
    val context = LocalContext.current
    val report = item.usageReport
    val start = report.startTime
    val end = report.endTime
    // Each missing bound counts as 0L, as in usageMemberItem.
    val duration = (end ?: 0L) - (start ?: 0L)
    val appName = report.appName ?: "Unknown"
    // A null start gives an empty label and a zero-width spacer in the middle row.
    val startTime = start?.let {
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()).toLocalTime()
            .format((if (DateFormat.is24HourFormat(context)) DateTimeFormatter.ofPattern("HH:mm")
            else DateTimeFormatter.ofPattern("hh:mm a")).withLocale(Locale.US))
    } ?: ""
    val endTime = end?.let {
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()).toLocalTime()
            .format((if (DateFormat.is24HourFormat(context)) DateTimeFormatter.ofPattern("HH:mm")
            else DateTimeFormatter.ofPattern("hh:mm a")).withLocale(Locale.US))
    } ?: ""
    // One icon request per composition, used by the card's image.
    val iconRequest = appIconRequest(context, report.packageName)
    // Cyan for the line; the start dot repeats the same literal, so changing one without the other
    // splits their colors.
    val lineColor = Color(0xFF00C4F8)

    Row(modifier = modifier.padding(horizontal = 16.dp)) {
        Column(modifier = Modifier.fillMaxSize()) {

            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.padding(end = 8.dp).fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Time column with 8dp end padding, the same as in the middle row below.
                    Text(startTime, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                }
                Column(
                    modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The white disc under the cyan tint uses the same 12 by 10dp draw area and
                    // 5dp radius as the other dots.
                    Icon(
                        painter = rememberAsyncImagePainter(model =
                            ImageRequest.Builder(LocalContext.current)
                                .data(R.drawable.dot).build()),
                        contentDescription = "",
                        modifier = Modifier
                            .size(12.dp)
                            .padding(vertical = 1.dp)
                            .drawBehind { drawCircle(color = Color.White, radius = size.minDimension / 2f) },
                        tint = Color(0xFF00C4F8)
                    )
                }
            }

            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                // Here the column uses 8dp and the Canvas adds 5dp start padding: text width + 8dp
                // + 5dp + 1dp half-stroke = +14dp, the dot's center in the top row.
                Column(modifier = Modifier.padding(end = 8.dp).fillMaxHeight()) {
                    // Reserves the width of the start time text
                    Spacer(modifier = Modifier.composed {
                        val textMeasurer = rememberTextMeasurer()
                        val textWidth = textMeasurer.measure(startTime, MaterialTheme.typography.labelSmall).size.width
                        width(with(LocalDensity.current) { textWidth.toDp() })
                    })
                }

                // padding comes before width(2dp), so the canvas takes 7dp of the row while
                // drawing only in its inner 2dp.
                Canvas(modifier = Modifier.padding(start = 5.dp).width(2.dp).fillMaxHeight()) {
                    drawLine(
                        color = lineColor,
                        start = Offset(size.width / 2f, 0f),
                        end = Offset(size.width / 2f, size.height),
                        strokeWidth = size.width
                    )
                }

                // Weighted card fills the rest of the row; its height drives the line through
                // IntrinsicSize.Min.
                Card(
                    modifier = Modifier.fillMaxHeight().weight(1f),
                    shape = MaterialTheme.shapes.medium.copy(
                        topStart = CornerSize(0.dp),
                        bottomStart = CornerSize(0.dp)
                    ),
                    colors = CardDefaults.cardColors(containerColor = Color(containerColor)),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tapping the 24dp icon reports the package name, or an empty string when
                        // null, with the display name.
                        Image(
                            painter = rememberAsyncImagePainter(model = iconRequest),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable { onClickAppIcon(item.usageReport.packageName ?: "", appName) }
                        )
                        Column(modifier = Modifier.padding(start = 8.dp)) {
                            Text(text = appName, style = MaterialTheme.typography.labelMedium, maxLines = 1)
                            Text(
                                text = DurationFormatter.formatDuration(duration),
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }

            // End row mirrors the start row's geometry so both dots share one column.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.padding(end = 8.dp).fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(endTime, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                }
                Column(
                    modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Grey end dot, near-black in dark theme and light grey otherwise.
                    Icon(
                        painter = rememberAsyncImagePainter(model =
                            ImageRequest.Builder(LocalContext.current)
                                .data(R.drawable.dot).build()),
                        contentDescription = "",
                        modifier = Modifier
                            .size(12.dp)
                            .padding(vertical = 1.dp)
                            .drawBehind { drawCircle(color = Color.White, radius = size.minDimension / 2f) },
                        tint = if (darkTheme) Color(0xFF090A0C) else Color(0xFFC7CCD3)
                    )
                }
            }
        }
    }
}

/**
 * Draws a loading skeleton row: two text-like bars, the second at 40% width, beside a 40dp circle,
 * all drawn by the placeholder modifier in a faint outline color.
 */
@Composable
fun usagePlaceholderItem(containerColor: Long, modifier: Modifier) {
    // Order matters: clip uses the outer bounds, padding then insets 24dp on each side, and the
    // background applied after it fills only the inner area, so the side margins stay unpainted.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .clip(MaterialTheme.shapes.medium)
            .padding(start = 24.dp, end = 24.dp)
            .composed { background(Color(containerColor)) }
    ) {
        // Inner 16dp padding and 16dp spacing between the bar column and the circle.
        Row(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the bars take the width left after the 40dp circle and the 16dp
            // spacing.
            Column(
                modifier = Modifier.fillMaxHeight().weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // visible = true keeps the placeholder shape drawn on every composition; there is
                // no state that turns it off.
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth()
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                            shape = MaterialTheme.shapes.small
                        )
                )
                // 40% of the column width, giving a shorter second bar.
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(0.4f)
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                            shape = MaterialTheme.shapes.small
                        )
                )
            }
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // The circle stays vertically centered in the row by the column's center
                // arrangement.
                Spacer(
                    modifier = Modifier
                        .size(40.dp)
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                            shape = CircleShape
                        )
                )
            }
        }
    }
}

/**
 * Renders the idle gap between entries of an expanded group: a dashed line and the gap's formatted
 * duration, with no time labels or dots. It uses the same expanded test as usageMemberItem.
 */
@Composable
internal fun usageGapItem(
    item: GroupMember,
    expandedItems: () -> Map<Any, Boolean>,
    modifier: Modifier
) {
    val isExpanded = remember(item.groupKey.key, expandedItems) {
        derivedStateOf { expandedItems()[item.groupKey.key] == true }
    }.value

    if (isExpanded) {
        // darkTheme only matters for completed gaps, which take the grey shades.
        val darkTheme by rememberUpdatedState(newValue = isSystemInDarkTheme())
        val context = LocalContext.current
        // Grey once the gap is completed, amber while it is not, matching the open group's line
        // color.
        val lineColor = if (item.isCompleted) {
            if (darkTheme) Color(0xFF090A0C) else Color(0xFFC7CCD3)
        } else {
            Color(0xFFFFC000)
        }
        // item.duration is formatted as is; no start or end is read here.
        val durationText = DurationFormatter.formatDuration(item.duration)

        Row(modifier = modifier.padding(horizontal = 16.dp)) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                    // Sample time text, measured to line up with the other items
                    val timeLayout = rememberTextMeasurer().measure(
                        if (DateFormat.is24HourFormat(context)) "00:00" else "00:00 AM",
                        MaterialTheme.typography.labelSmall
                    )
                    // Reserves the sample's width plus 13.5dp so the dashed line falls in the same
                    // column as the solid lines of neighbouring rows whose times measure a similar
                    // width.
                    Column(modifier = Modifier.padding(end = 13.5.dp).fillMaxHeight()) {
                        Spacer(modifier = Modifier.composed {
                            width(with(LocalDensity.current) { timeLayout.size.width.toDp() })
                        })
                    }

                    Canvas(modifier = Modifier.width(2.dp).fillMaxHeight()) {
                        // Dash and gap each equal one third of the sample text's height in pixels:
                        // a 36px-tall layout gives 12px dashes with 12px gaps.
                        val dash = timeLayout.size.height / 3f
                        drawLine(
                            color = lineColor,
                            start = Offset(size.width / 2f, 0f),
                            end = Offset(size.width / 2f, size.height),
                            strokeWidth = size.width,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash))
                        )
                    }

                    // Duration text sits 16dp after the line and is vertically centered in the
                    // row.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .padding(start = 16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(durationText, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}

/**
 * Renders a diff entry: an optional start row, a grey line beside the entry's duration, and an end
 * row shown only when an end exists. Unlike the other items it has no card and no expanded check.
 */
@Composable
internal fun usageDiffItem(item: NormalDiffEntry, modifier: Modifier) {
    val darkTheme by rememberUpdatedState(newValue = isSystemInDarkTheme())
    // Grey shared by the line and the end dot; the start dot repeats the same condition inline.
    val markerColor = if (darkTheme) Color(0xFF090A0C) else Color(0xFFC7CCD3)
    val context = LocalContext.current
    // endTime is turned into milliseconds with toLong; a null end gives an empty string, which
    // hides the bottom row.
    val endTime = item.endTime?.let {
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.toLong()), ZoneId.systemDefault()).toLocalTime()
            .format((if (DateFormat.is24HourFormat(context)) DateTimeFormatter.ofPattern("HH:mm")
            else DateTimeFormatter.ofPattern("hh:mm a")).withLocale(Locale.US))
    } ?: ""
    // item.duration is formatted directly, not derived from the start and end.
    val durationText = DurationFormatter.formatDuration(item.duration)

    Row(modifier = modifier.padding(horizontal = 16.dp)) {
        Column(modifier = Modifier.fillMaxSize()) {
            val startMillis = item.startTime
            // The start row appears only when a start exists and TimeUtils.epochMillisOf, given
            // that start as a zoned time, returns the very same milliseconds; otherwise the entry
            // begins directly with the line.
            if (startMillis != null) {
                val time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(startMillis), ZoneId.systemDefault())
                if (startMillis == TimeUtils.epochMillisOf(time)) {
                    Row(
                        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.padding(end = 8.dp).fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // LocalTime.ofInstant yields the same wall-clock time as the
                            // ZonedDateTime path used elsewhere.
                            val startTime = LocalTime.ofInstant(Instant.ofEpochMilli(startMillis), ZoneId.systemDefault())
                                .format((if (DateFormat.is24HourFormat(context)) DateTimeFormatter.ofPattern("HH:mm")
                                else DateTimeFormatter.ofPattern("hh:mm a")).withLocale(Locale.US))
                            Text(startTime, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                        }
                        Column(
                            modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Grey start dot with the usual white disc behind it.
                            Icon(
                                painter = rememberAsyncImagePainter(model =
                                    ImageRequest.Builder(LocalContext.current)
                                        .data(R.drawable.dot).build()),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(12.dp)
                                    .padding(vertical = 1.dp)
                                    .drawBehind { drawCircle(color = Color.White, radius = size.minDimension / 2f) },
                                tint = if (darkTheme) Color(0xFF090A0C) else Color(0xFFC7CCD3)
                            )
                        }
                    }
                }
            }

            // Middle row: reserved time width, the line, then the duration text.
            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                Column(modifier = Modifier.padding(end = 13.5.dp).fillMaxHeight()) {
                    // Reserves the width of a time text
                    Spacer(modifier = Modifier.composed {
                        val textMeasurer = rememberTextMeasurer()
                        // Measures a fixed sample instead of the real start text, so the line's
                        // position does not depend on whether the start row shows.
                        val sample = if (DateFormat.is24HourFormat(context)) "00:00" else "00:00 AM"
                        val textWidth = textMeasurer.measure(sample, MaterialTheme.typography.labelSmall).size.width
                        width(with(LocalDensity.current) { textWidth.toDp() })
                    })
                }

                // The line is drawn in drawBehind of a 2dp Spacer rather than a Canvas; the
                // geometry is the same full-width vertical stroke through the center.
                Spacer(
                    modifier = Modifier
                        .width(2.dp)
                        .fillMaxHeight()
                        .drawBehind {
                            drawLine(
                                color = markerColor,
                                start = Offset(size.width / 2f, 0f),
                                end = Offset(size.width / 2f, size.height),
                                strokeWidth = size.width
                            )
                        }
                )

                // The 12dp vertical padding gives the row height even with short text, and the
                // line stretches to that height.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(horizontal = 10.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(durationText, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
                }
            }

            // A formatted time is never empty, so this tests only whether the end was non-null.
            if (endTime.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.padding(end = 8.dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(endTime, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                    }
                    Column(
                        modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Grey end dot in markerColor, matching the line.
                        Icon(
                            painter = rememberAsyncImagePainter(model =
                                ImageRequest.Builder(LocalContext.current)
                                    .data(R.drawable.dot).build()),
                            contentDescription = "",
                            modifier = Modifier
                                .size(12.dp)
                                .padding(vertical = 1.dp)
                                .drawBehind { drawCircle(color = Color.White, radius = size.minDimension / 2f) },
                            tint = markerColor
                        )
                    }
                }
            }
        }
    }
}

// Fills the shape with the color and draws the highlight over it; returns the outline used, for reuse.
fun DrawScope.drawShapeWithHighlight(
    shape: Shape,
    color: Color,
    highlight: HighlightStyle,
    alpha: Float,
    lastOutline: Outline?,
    lastLayoutDirection: LayoutDirection?,
    lastSize: Size?
): Outline? {
    // Stays null for RectangleShape, so the caller then receives null and has no outline to pass
    // back.
    var outline: Outline? = null
    // Identity check against the shared RectangleShape object: rectangles fill the whole draw area
    // directly and skip outline creation.
    if (shape === RectangleShape) {
        drawRect(color)
        // The highlight brush is drawn over the solid fill at the given alpha.
        drawRect(brush = highlight.brush, alpha = alpha)
    } else {
        // The previous outline is reused only when both size and layout direction match the
        // previous call; density is not part of the check.
        if (size == lastSize && layoutDirection == lastLayoutDirection) {
            outline = lastOutline
        }
        // Covers a first call, a size or direction change, and a null lastOutline; e.g. a resize
        // from 100x40 to 120x40 px builds a new outline.
        if (outline == null) {
            outline = shape.createOutline(size, layoutDirection, this)
        }
        // Fill first, then the highlight brush at the given alpha over the same outline.
        drawOutline(outline, color)
        drawOutline(outline, highlight.brush, alpha)
    }
    // Returning the outline lets the next call reuse it when it comes back as lastOutline with the
    // same size and layout direction.
    return outline
}
