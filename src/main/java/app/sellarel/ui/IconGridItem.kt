/*
 * Renders one cell of an icon grid: the index picks an IconType from icons, the cell draws it
 * inside a square with a circular border, and a tap passes that icon to onIconSelected through an
 * IconClickAction. The border color shows whether the icon equals selectedIcon and follows the
 * system dark theme.
 */
package app.sellarel.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.lock.model.IconType
import app.ui.compose2.safeClickable
import app.ui.compose2.toImageVector
import kotlin.enums.EnumEntries

class IconGridItem(val icons: EnumEntries<IconType>, val selectedIcon: IconType?, private val onIconSelected: (IconType?) -> Unit) {
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // EnumEntries is a List, so an index outside 0 until icons.size throws; the grid's item
        // count must match it.
        val icon = icons[index]
        // Keyed on icon as well, so a cell recomposed for another index gets a fresh action
        // instead of reporting the old icon.
        val clickContent = remember(onIconSelected, icon) {
            // Kind 1 takes IconClickAction's else branch, so a grid tap passes the icon on without
            // logging profile_icon_save.
            IconClickAction(onIconSelected, icon, 1)
        }
        val containerContent = Modifier.fillMaxWidth(1f)

        Column(
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = containerContent
        ) {
            Column(
                modifier = Modifier.aspectRatio(1f)
                    .border(
                        width = 2.dp, color = if (icon == selectedIcon) {
                            if (isSystemInDarkTheme()) {
                                (Color(0xFF46BEE2))
                            } else {
                                (Color(0xFF0AB1DF))
                            }
                        } else {
                            if (isSystemInDarkTheme()) {
                                (Color(0xFF969FAE))
                            } else {
                                (Color(0xFF9D9EA6))
                            }
                        }, shape = CircleShape
                    )
                    .safeClickable(onClick = clickContent), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // None still gets its outlined, clickable circle, but a 24dp Spacer stands in for
                // an icon.
                if (icon == IconType.None) {
                    Spacer(Modifier.size(24.dp))
                } else {
                    Icon(
                        contentDescription = icon.name, imageVector = icon.toImageVector()
                    )
                }
            }
        }
    }

}
