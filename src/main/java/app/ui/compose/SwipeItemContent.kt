/*
 * Draws one row of a swipe list: a Column whose ListItem takes its slots from the SwipeItem
 * composables and opens the item on click, followed by a divider unless the row is last.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.SwipeItemContent(
    itemModel : SwipeItemModel,
    context : Context,
    index : Int,
    items : List<*>,
    listItemDividerColor : Color,
)
{
    // Dark theme uses a fixed color instead of the scheme's surface; the same value colors both
    // the Column and the ListItem container so they match.
    val surfaceColor = if( isSystemInDarkTheme() )
    {
        Color( 0xFF292C33 )
    }
    else
    {
        MaterialTheme.colorScheme.surface
    }

    Column(
        modifier = Modifier
            .background(surfaceColor),
    )
    {
        // Keyed on itemModel and context, the modifier and its click lambda are rebuilt only when
        // those change; clicks are off while target is null.
        val modifier = remember( itemModel, context )
        {
            Modifier
                .safeClickable(
                    enabled = itemModel.target != null,
                    onClick = { openSwipeItem( context, itemModel ) },
                )
        }

        ListItem(
            headlineContent = {
                SwipeItemHeadline( itemModel )
            },
            modifier = modifier,
            overlineContent = {
                SwipeItemOverline( itemModel )
            },
            supportingContent = {
                SwipeItemSupporting( itemModel )
            },
            trailingContent = {
                SwipeItemTrailing( context, itemModel )
            },
            colors = ListItemDefaults.colors(
                containerColor = surfaceColor
            ),
        )

        // Dividers only go between rows: with 3 items lastIndex is 2, so rows 0 and 1 get one.
        if( index != items.lastIndex )
        {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = listItemDividerColor,
            )
        }
    }
}
