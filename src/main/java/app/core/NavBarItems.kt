package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import app.navigation2.Destination
import kotlinx.collections.immutable.ImmutableList

class NavBarItems(
  private val items: ImmutableList<Destination>,
  private val onSelect: () -> Unit,
  private val onTabChange: (Destination) -> Unit,
  private val backStackEntry: NavBackStackEntry?,
  private val isSelected: Boolean
) {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    for (item in items) {
      // The group is keyed by label so that an item's remembered state stays with it when the
      // list is reordered. Two items with the same label are told apart only by their order.
      key(item.label) {
        // Each item gets an equal share of the row's width. With 4 items, each takes a quarter.
        val modifier = with(rowScope) { Modifier.weight(1.0f, true) }
        Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
          // Click handler is remembered until the item or one of the callbacks changes.
          val onClick = remember(item, onSelect, onTabChange) { TripleLambda(item, onSelect, onTabChange, 14) }
          IconButton(onClick = onClick) {
            NavBarItemIcon(backStackEntry, isSelected, item)()
          }
          NavBarItemIcon(backStackEntry, isSelected, item, onClick)()
        }
      }
    }
  }
}

/** A bottom-bar tap: the update tooltip is dismissed first, then the tab changes. */
class TripleLambda(
  private val item: Destination,
  private val onSelect: () -> Unit,
  private val onTabChange: (Destination) -> Unit,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    onSelect()
    onTabChange(item)
  }
}

/**
 * Icon of one bottom-bar item, drawn in its button, or with [onLabelClick] its label, drawn under the
 * button (whose circle would cut it) and tapped as the button is; the item whose graph holds the
 * current destination is drawn in the primary colour, the others greyed (lighter on the dark bar).
 */
class NavBarItemIcon(
  private val backStackEntry: NavBackStackEntry?,
  private val isDarkTheme: Boolean,
  private val item: Destination,
  private val onLabelClick: (() -> Unit)? = null,
) {
  @Composable
  operator fun invoke() {
    val selected = backStackEntry?.destination?.hierarchy?.any { it.route == item.route } == true
    val tint = when {
      selected -> MaterialTheme.colorScheme.primary
      isDarkTheme -> Color(0xFF9D9EA6)
      else -> Color(0xFF60636A)
    }
    if (onLabelClick == null) Icon(painterResource(item.iconRes), item.label, tint = tint)
    else Text(item.label, Modifier.clickable(onClick = onLabelClick), color = tint, style = MaterialTheme.typography.labelSmall)
  }
}
