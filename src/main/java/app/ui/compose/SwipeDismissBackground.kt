/*
 * Implements a composable row-scoped lambda as a class holding a SwipeToDismissBoxState. Each call
 * either takes a short path through the composer or picks two colors from
 * MaterialTheme.a(composer). Both colors depend on whether the state's current value is Settled,
 * and each passes through SingleValueAnimationKt.a. The returned objects' values then fill a
 * layout node built from BoxKt.c and tint an icon inside it.
 */
package app.ui.compose

import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.filled.DeleteKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeUtils

// Background drawn behind a row while it is swiped away: a full-size box with a delete icon at the end.
class SwipeDismissBackground(val dismissState: SwipeToDismissBoxState) :
    (RowScope, Composer, Int) -> Unit
{
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Only the bits of changed covered by 17 matter here. When they equal exactly 16 and
        // composer.s() is true, only composer.u() runs and no colors or nodes are produced.
        if ((changed and 17) == 16 && composer.s()) {
            composer.u()
        }
        else {
            // Settled picks the y color. Any other value, such as StartToEnd or EndToStart, picks
            // A. Each branch wraps its read in composer.e with its own key and composer.G().
            val backgroundTarget = if ((dismissState.b.h.value as SwipeToDismissBoxValue) == SwipeToDismissBoxValue.Settled) {
                composer.e(-1808111605)
                val color =
                    MaterialTheme.a(composer).y
                composer.G()
                color
            }
            else {
                composer.e(-216827524)
                val color = MaterialTheme.a(composer).A
                composer.G()
                color
            }
            // The target goes to SingleValueAnimationKt.a with the arguments shown. boxModifier
            // later reads this result's value as a Color, not backgroundTarget directly.
            val backgroundColor = SingleValueAnimationKt.a(
                backgroundTarget,
                null,
                "",
                composer,
                384,
                10
            )
            // The same Settled test as for the background, with separate keys, chooses w or p for
            // the icon.
            val iconTarget = if ((dismissState.b.h.value as SwipeToDismissBoxValue) == SwipeToDismissBoxValue.Settled) {
                composer.e(-1808096958)
                val color = MaterialTheme.a(composer).w
                composer.G()
                color
            }
            else {
                composer.e(-216382116)
                val color = MaterialTheme.a(composer).p
                composer.G()
                color
            }
            val iconColor = SingleValueAnimationKt.a(
                iconTarget,
                null,
                "",
                composer,
                384,
                10
            )
            val modifier = Modifier.Companion.a
            // The fill uses a rectangle shape over SizeKt.c, and only boxModifier reaches the
            // materializer. The icon's modifier starts separately from Modifier.Companion.a.
            val boxModifier =
                BackgroundKt.a(
                    SizeKt.c,
                    (backgroundColor.value as Color).a,
                    RectangleShapeKt.a
                )
            composer.e(733328855)
            val measurePolicy =
                BoxKt.c(
                    Alignment.Companion.a,
                    false,
                    composer
                )
            composer.e(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.y()
            val nodeFactory =
                ComposeUiNode.Companion.b
            val materializer =
                LayoutKt.c(
                    boxModifier
                )
            // If composer.t() is not an Applier, ComposablesKt.c() runs and a NullPointerException
            // is thrown, so no node is created.
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            // composer.m() picks between z with nodeFactory and A. Both Updater.a calls below run
            // in either case.
            if (composer.m()) {
                composer.z(nodeFactory)
            }
            else {
                composer.A()
            }
            Updater.a(
                composer,
                measurePolicy,
                ComposeUiNode.Companion.g
            )
            Updater.a(
                composer,
                localMap,
                ComposeUiNode.Companion.f
            )
            val setCompositeKeyHash =
                ComposeUiNode.Companion.j
            // The hash is updated only when m() is true or f() differs from compositeKeyHash, so
            // an unchanged hash is not set again.
            if (composer.m() || composer.f() != compositeKeyHash) {
                ComposeUtils.updateCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            // The materializer built from boxModifier is applied here, which carries the
            // background fill into this node.
            ComposeUtils.applyMaterializer(
                0,
                materializer,
                SkippableUpdater(composer),
                composer,
                2058660585
            )
            // The icon image and its second argument both come from DeleteKt.a(). Its modifier
            // goes through BoxScopeInstance.a.b with Alignment.Companion.f, then PaddingKt.i with
            // 8.0 as the third value. Its color is the icon result's value read as a Color.
            IconKt.b(
                DeleteKt.a(),
                DeleteKt.a().a,
                PaddingKt.i(
                    BoxScopeInstance.a.b(
                        modifier,
                        Alignment.Companion.f
                    ),
                    0.0f,
                    0.0f,
                    8.0f,
                    0.0f,
                    11
                ),
                (iconColor.value as Color).a,
                composer,
                0,
                0
            )
            // Runs last, after the icon, and is given only the composer.
            androidx.compose.foundation.gestures.a_2.w(composer)
        }
    }
}
