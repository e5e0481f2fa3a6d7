/*
 * Composes a sticky list header as a function object that takes a LazyItemScope, a Composer and
 * flag bits. The header is a full-width padded row whose background depends on
 * DarkThemeKt.a(composer), and it holds one text styled with AppTypography.labelLargeBold. The
 * flag bits, with I(scope) folded in, decide whether the body runs or only u() is called. The body
 * creates or reuses the layout node, writes its measure policy and locals through Updater, runs
 * the row content with the text, and ends with a_2.w(composer).
 */
package app.sellarel.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.DarkThemeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import app.theme.AppTypography
import app.compose.ComposeUtils

object StickyHeaderRow : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        var dirty = flags
        if ((flags and 6) == 0) {
            dirty = flags or (if (composer.I(scope)) 4 else 2)
        }
        // Flags of 0x12 leave dirty at 0x12, because 0x12 masked with 6 is 2. The mask then
        // matches, so s() alone decides: a true result skips to u().
        if ((dirty and 0x13) != 0x12 || !composer.s()) {
            val modifier = Modifier
            // Full-width header with a background that follows the system theme
            val backgroundModifier = LazyItemScope.b(
                scope,
                PaddingKt.h(
                    BackgroundKt.a(
                        scope.c(modifier, 1f),
                        if (DarkThemeKt.a(composer)) ColorKt.c(4280295719L) else ColorKt.c(4293783281L),
                        RectangleShapeKt.a,
                    ),
                    16f,
                    0f,
                    2,
                ),
            )
            // The measure policy built from Arrangement.a and Alignment.Companion.i is the one
            // written into the node below.
            composer.e(693286680)
            val measurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.i, composer)
            composer.e(-1323940314)
            // This hash is compared with f() once the node is set up. A mismatch, or m() being
            // true, restarts the group with it.
            val compositeKeyHash = composer.D()
            val localMap = composer.y()
            val factory = ComposeUiNode.Companion.b
            val composableLambdaImpl = LayoutKt.c(backgroundModifier)
            // A composer whose t() is not an Applier ends in ComposablesKt.c() and a thrown
            // NullPointerException, so no node is made.
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.z(factory)
            } else {
                composer.A()
            }
            // The measure policy is written before the locals map. Each goes through Updater.a
            // with its ComposeUiNode.Companion entry, g and then f.
            Updater.a(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            if (composer.m() || composer.f() != compositeKeyHash) {
                ComposeUtils.restartGroupWithContent(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // The layout lambda built from backgroundModifier runs here, and the text below is
            // emitted inside that row.
            ComposeUtils.invokeContent(0, composableLambdaImpl, SkippableUpdater(composer), composer, 2058660585)
            val textModifier = PaddingKt.h(modifier, 0f, 8f, 1)
            // The text reads resource 2131951883 and uses textModifier. The other arguments are
            // passed as 0, null or false, together with the three trailing flag values.
            TextKt.b(
                StringResources_androidKt.a(2131951883, composer),
                textModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTypography.labelLargeBold,
                composer,
                48,
                1572864,
                65532,
            )
            androidx.compose.foundation.gestures.a_2.w(composer)
            return
        }
        // This is reached only when the check above skips the body. u() is then the only call.
        composer.u()
    }
}
