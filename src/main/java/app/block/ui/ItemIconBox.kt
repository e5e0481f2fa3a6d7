/*
 * Draws a circular badge for an item, whose fill color switches on highlighted. Its content is
 * either the item's icon or, when the provider yields no usable profile icon, an empty 50 dp
 * spacer. The provider is called inside the Column's content, so its result is read again whenever
 * that content recomposes. Note that the icon drawn is always the item's icon; the provider's icon
 * only decides whether anything is drawn at all.
 */
package app.block.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddReaction
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.SellaRel
import app.ui.compose2.toImageVector
import app.lock.model.IconType
import app.model.LockWithProfile

@Composable
fun ItemIconBox(
    item: SellaRel?,
    highlighted: Boolean,
    iconProvider: () -> LockWithProfile?
) {
    // A null item and a null icon both fall back to AddReaction, so emoji is never null and always
    // has a name for contentDescription.
    val emoji = item
        ?.icon
        ?.toImageVector()
        ?: Icons.Filled.AddReaction

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.background(
            shape = CircleShape,
            color = if (highlighted) Color(0xFF46BEE2) else Color(0xFF0084BC)
        )
    ) {
        val entryIcon = iconProvider()
            ?.lockProfilesV2
            ?.icon
            ?.toImageVector()
        // A missing lock, profile or icon, or an icon that converts to the same vector as
        // IconType.None, hides the icon. The 50 dp Spacer keeps the circle from collapsing, and
        // return@Column leaves only the content lambda.
        if (entryIcon == null || entryIcon == IconType.None.toImageVector()) {
            Spacer(modifier = Modifier.size(50.dp))
            return@Column
        }

        Icon(
            imageVector = emoji,
            contentDescription = emoji.name,
            modifier = Modifier.padding(13.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
