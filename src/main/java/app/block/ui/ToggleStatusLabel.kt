/*
 * Shows a status label made of an "OFF" badge, whose colors depend on enabled, followed by the
 * names of the item's enabled features. buildList collects at most two string resources. run then
 * uses that list as the receiver while drawing the Row.
 */
package app.block.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.SellaRel
import app.ui.theme.LabelTextStyle
import com.fenvarex.appdetox.qualitytime.R
import kotlin.collections.joinToString

@Composable
fun ToggleStatusLabel(enabled: Boolean, item: SellaRel?) = buildList {
    // A null item counts as no features enabled. The call label is added before the notifications
    // label, so with both set the text reads the call label, a comma and a space, then the
    // notifications label, per joinToString's default separator.
    if (item?.autoBlockCalls == true) stringResource(R.string.list_item_auto_call_block)
        .let(::add)
    if (item?.stopNotifications == true)
        stringResource(R.string.list_item_block_notifications).let(::add)
}.run {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The badge text never changes; enabled only switches its background and its text color
        // between two fixed pairs.
        Column(
            modifier = Modifier.background(
                color = if (enabled) Color(0xFFEF9A9A) else Color(0xFFFFCDD2),
                shape = MaterialTheme.shapes.small
            )
        ) {
            Text(
                text = "OFF",
                modifier = Modifier.padding(2.dp),
                color = if (enabled) Color(0xFFB71C1C) else Color(0xFFF44336),
                style = LabelTextStyle,
            )
        }
        // Enabled features joined, or a fallback label when none is enabled
        Text(
            text = this@run.joinToString().takeIf { it.isNotEmpty() }
                ?: stringResource(R.string.list_item_none),
            style = LabelTextStyle,
        )
    }
}
