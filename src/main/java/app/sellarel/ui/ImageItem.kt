/*
 * Draws one entry of a shared list of strings as a 32 dp circular app icon with a 2 dp ring, whose
 * color is chosen by isSelected. The string at the given index is turned into an icon request with
 * buildAppIconRequest and shown through AppIconView.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ImageItem(
    private val context: Context,
    private val isSelected: Boolean,
    private val items: State<SnapshotStateList<String>>
) : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, modifier: Modifier) {
        // Reading items.value here subscribes this item to the list state, and an index outside
        // the list throws IndexOutOfBoundsException.
        val item = items.value[index]
        val icon = buildAppIconRequest(context, item)
        val shape = CircleShape
        val backgroundColor = if (isSelected) Color(0xFF969FAE) else Color(0xFF9D9EA6)
        // The border is drawn with the same CircleShape used for clipping, so the ring follows the
        // clipped circle.
        AppIconView(
            icon,
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .border(2.dp, backgroundColor, shape)
                .clip(shape)
        )
    }
}
