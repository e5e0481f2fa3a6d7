/*
 * Builds a lazy list item as a column node by hand on the passed composer, with the item scope,
 * the composer and an int of change flags arriving through d. It first merges scope bits into the
 * flags. Then it either calls composer.u or builds the column: it sets the policy and locals on
 * the node, keeps the key hash in step, and emits a spacer and then ScreenLambdas.cardLambda. The
 * object keeps no state of its own.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ContentColorKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import V3.ComposeUtils

/** Lazy list item: a spaced column with a spacer and content drawn in a grey content color. */
object SpacedItemContent : u7.f {
    override fun d(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // If the 2 and 4 bits of p3 are both clear, 4 is added when composer.I(scope) returns true
        // and 2 otherwise; p3 = 0 becomes 4 or 2, while p3 = 6 is kept.
        val changed = if ((intValue and 6) == 0) intValue or (if (composer.I(scope)) 4 else 2) else intValue

        // 0x13 masks the 1, 2 and 16 bits, so a result of 18 means 2 and 16 set and 1 clear, as
        // for changed = 18. Only then, and only if composer.s() returns true, does composer.u()
        // run instead of the column.
        if ((changed and 0x13) == 18 && composer.s()) {
            composer.u()
        } else {
            val baseModifier = Modifier.Companion.a
            val modifier = scope.c(baseModifier, 1.0f)
            val horizontalAlignment = Alignment.Companion.m
            val verticalArrangement = Arrangement.i(32f)
            composer.e(-483455358)
            val columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer)
            composer.e(-1323940314)
            // keyHash and locals are read before the node is set up, and both are applied to it
            // below.
            val keyHash = composer.D()
            val locals = composer.y()
            val nodeFactory = ComposeUiNode.Companion.b
            val content = LayoutKt.c(modifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, columnPolicy, ComposeUiNode.Companion.g)
            Updater.a(composer, locals, ComposeUiNode.Companion.f)
            val setKeyHash = ComposeUiNode.Companion.j
            // Rewritten when composer.m() holds or composer.f() no longer matches the keyHash read
            // above.
            if (composer.m() || composer.f() != keyHash) {
                ComposeUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeUtils.materializeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
            // The spacer is emitted before cardLambda, so it comes first in the column.
            SpacerKt.a(composer, baseModifier)
            val contentColor = ContentColorKt.a
            CompositionLocalKt.a(
                androidx.compose.foundation.gestures.a_2.g(ColorKt.c(4287203721L), contentColor),
                ScreenLambdas.cardLambda,
                composer,
                48
            )
            composer.G()
            composer.H()
            composer.G()
            composer.G()
        }
        return Unit
    }
}
