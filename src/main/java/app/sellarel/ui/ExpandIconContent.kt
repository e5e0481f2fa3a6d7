/*
 * Picks an expand-less or expand-more icon by looking up the profile's id in a shared snapshot
 * map, so the icon follows that map entry.
 */
package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.model.MutedNotificationKey

@Composable
fun ExpandIconContent(expandedStates: SnapshotStateMap<Long, Boolean>, profileItem: MutedNotificationKey) {
    // A missing entry reads as null and fails the == true test, so a profile that was never
    // toggled shows ExpandMore.
    if (expandedStates[profileItem.mutedNotification.id] == true)
        Icon(
            imageVector = Icons.Filled.ExpandLess,
            contentDescription = Icons.Filled.ExpandLess.name
        )
    else
        Icon(
            imageVector = Icons.Filled.ExpandMore,
            contentDescription = Icons.Filled.ExpandMore.name
        )
}
