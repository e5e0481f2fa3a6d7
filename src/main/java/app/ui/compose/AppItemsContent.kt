/*
 * Composes one entry of an app list inside a lazy list. For the given index it reads a Pair from
 * the list that itemsProvider returns and looks up an icon with PackageUtils.loadIcon from the
 * pair's first string. It then emits a layout node whose measurePolicy comes from ColumnKt.a,
 * holding a ListItemKt.a call followed by a DividerKt.a call. The item gets LabelText over the
 * pair's second string, AppIconLeading over the icon and AppItemTrailing over onItemClick and the
 * whole pair. The body is skipped only when neither scope nor index is reported changed.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DividerKt
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.ui.common.LabelText
import app.ui.support.ComposerSteps
import app.util.PackageUtils
import kotlinx.collections.immutable.ImmutableList

/**
 * itemsProvider is called on each run of a row's body. It must return an ImmutableList of Pair
 * whose first element is a non-null String and whose second element is a String or null. Any other
 * shape fails the casts with ClassCastException, and an index past the end throws
 * IndexOutOfBoundsException.
 */
class AppItemsContent(
    val itemsProvider: () -> Any?,
    val context: Context,
    val onItemClick: (Any?) -> Any?
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        // Bits 6 describe scope: when the caller leaves them 0, composer.changed(scope) adds 4 if
        // the scope differs from the last composition and 2 if it is the same. Bits 48 do the same
        // for index, using 32 and 16.
        if ((changed and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // Worked case: changed = 128 with scope and index both unchanged gives flags 128 | 2 | 16
        // = 146, and 146 and 147 = 146, so the body is skipped while composer.skipping is true. A
        // changed scope (128 | 4 | 16 = 148, masked 144) or a changed index (162, masked 130)
        // rebuilds the row.
        if ((flags and 147) != 146 || !composer.skipping) {
            val item = (itemsProvider.invoke() as ImmutableList<*>)[index] as Pair<*, *>
            val displayName = item.first as String
            // The icon is looked up again on each run of this body; nothing here caches it between
            // recompositions.
            val icon = PackageUtils.loadIcon(context, displayName)
            // A null second element becomes an empty string only for LabelText; AppItemTrailing is
            // still handed the original pair, nulls included.
            val second = item.second as String?
            val identifier = second ?: ""
            // Column layout node wrapping the list item and its divider
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.l, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Companion.b
            val materializer = LayoutKt.c(Modifier.Companion)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            // When the composer is inserting, a new node is created from nodeFactory; otherwise
            // the node already at this position is reused, and the updates that follow apply to
            // it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash is rewritten only on insertion or when the remembered value differs
            // from compoundKeyHash, so an unchanged position skips that step.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerSteps.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposerSteps.applyMaterializer(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val modifier = LazyItemScope.b(scope, Modifier.Companion)
            val colors = ListItemDefaults.a(Color.h, 0L, 0L, 0L, composer, 510)
            // Three composable lambdas are built with fixed keys so their slots stay stable across
            // recompositions: LabelText over identifier, AppIconLeading over icon, and
            // AppItemTrailing over onItemClick and the full pair.
            ListItemKt.a(
                ComposableLambdaKt.b(composer, -117797371, LabelText(identifier, 4)),
                modifier,
                null, null,
                ComposableLambdaKt.b(composer, -499372159, AppIconLeading(icon)),
                ComposableLambdaKt.b(composer, 478975968, AppItemTrailing(onItemClick, item, 2)),
                colors,
                0.0f, 0.0f, composer, 221190, 396
            )
            DividerKt.a(
                PaddingKt.h(SizeKt.e(Modifier.Companion, 1.0f), 16.0f, 0.0f, 2),
                0.0f,
                Color.b(0.1f, MaterialTheme.a(composer).A),
                composer, 6, 2
            )
            androidx.compose.foundation.gestures.a_2.w(composer)
        } else {
            // Skipping keeps the row composed last time exactly as it was.
            composer.skipToGroupEnd()
        }
    }
}
