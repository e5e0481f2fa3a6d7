package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry

import kotlinx.collections.immutable.ImmutableList

import lambdas.TripleLambda
import navigation.NavItem

// Content of the navigation bar: one weighted column with an icon button per item.
class NavBarItems(
  private val items: ImmutableList<NavItem>,
  private val onSelect: () -> Unit,
  private val onTabChange: (NavItem) -> Unit,
  private val backStackEntry: NavBackStackEntry?,
  private val isSelected: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // When the caller gives no change state for rowScope, it is worked out here: 4 if rowScope
    // changed, 2 if not.
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
    // The body is skipped only when the masked flags equal 18 and the composer allows skipping, so
    // the previous output is kept.
    if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      for (item in items) {
        // The group is keyed by label so that an item's remembered state stays with it when the
        // list is reordered. Two items with the same label are told apart only by their order.
        composer.startMovableGroup(461841151, item.label)
        // Each item gets an equal share of the row's width. With 4 items, each takes a quarter.
        val modifier = with(rowScope) { Modifier.weight(1.0f, true) }
        val verticalArrangement = Arrangement.Center
        val horizontalAlignment = Alignment.CenterHorizontally
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(modifier)
        // Nodes can only be emitted when the composer has an Applier.
        if (composer.applier !is Applier<*>) {
          invalidApplier()
        }
        composer.startReusableNode()
        // The node is created on the first composition and reused after that.
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only when it is new or has changed.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
          composer.updateRememberedValue(compositeKeyHash)
          composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(1789249061)
        // Click handler is remembered until the item or one of the callbacks changes.
        val invalid = composer.changed(item) or composer.changed(onSelect) or composer.changed(onTabChange)
        var onClick = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, which is the case on the first
        // composition.
        if (invalid || onClick == Composer.Empty) {
          onClick = TripleLambda(item, onSelect, onTabChange, 14)
          composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        IconButton(
          onClick as () -> Unit, null, false, null, null,
          composableLambda(composer, 1085369978, true, NavBarItemIcon(backStackEntry, isSelected, item)),
          composer, 196608, 30
        )
        // The end calls must close the groups and the node in the reverse order they were opened.
        // A mismatch corrupts the composition.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endMovableGroup()
      }
    }
  }
}
