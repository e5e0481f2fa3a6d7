/*
 * Shows an entry's time of day above an expand button, both aligned to the end of a column. The
 * button's handler and ExpandIconContent get the same state map, so they share it.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.action.ActionHandler
import app.model.MutedNotificationKey
import app.theme.AppTypography
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@Composable
fun TimeStampRow(item: MutedNotificationKey, viewState: SnapshotStateMap<*, *>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            Modifier,
            Arrangement.Start,
            Alignment.Top
        ) {
            val zonedDateTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(item.item.timestamp),
                ZoneId.systemDefault()
            )
            // Only the local time is kept, not the date, converted in the device's default zone.
            // For example, a timestamp of 3,600,000 ms in a UTC zone becomes 01:00, printed in the
            // locale's short style.
            val text = zonedDateTime.toLocalTime()
                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            Text(text, style = AppTypography.labelSmallMedium)
        }
        Row(
            Modifier,
            Arrangement.Start,
            Alignment.Top
        ) {
            IconButton(
                ActionHandler(
                    item,
                    viewState,
                    22
                )::invoke
            ) {
                // The map is cast to Long keys and Boolean values for ExpandIconContent, and the
                // cast is unchecked, so its entries must really have those types.
                ExpandIconContent(viewState as SnapshotStateMap<Long, Boolean>, item)
            }
        }
    }
}
