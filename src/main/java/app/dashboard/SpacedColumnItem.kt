package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeHelpers
import app.mission.ui.UsageComposablesKt

class SpacedColumnItem(val color: Long) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Same rule as the other items: clear bits 6 in changed are filled with 4 or 2 from
        // composer.I(scope).
        val dirty = if ((changed and 6) == 0) changed or (if (composer.I(scope)) 4 else 2) else changed
        // Nothing changed: let the composer skip this item
        if ((dirty and 0x83) == 130 && composer.s()) {
            composer.u()
        } else {
            val companion = Modifier
            val modifier = LazyItemScope.b(
                scope,
                companion
            )
            // Column layout node holding the divider and the spacer
            composer.e(-483455358)
            val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.l, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.y()
            val constructor = ComposeUiNode.Companion.b
            val materializer = LayoutKt.c(modifier)
            // If the applier is not an Applier, ComposablesKt.c() runs and a NullPointerException
            // follows, so no node is built.
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            // The same composer.m() result also forces the key-hash write below.
            if (composer.m()) {
                composer.z(constructor)
            } else {
                composer.A()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The hash is written when composer.m() is true or the stored f() value differs from
            // D(), so an unchanged hash is left alone.
            if (composer.m() || composer.f() != compositeKeyHash) {
                ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            // The divider comes before the spacer padded by 8f; swapping these calls swaps their
            // order on screen.
            UsageComposablesKt.sectionDivider(color, companion, composer, 48)
            SpacerKt.a(composer, PaddingKt.h(companion, 0f, 8f, 1))
            // These four calls follow the e(...) openings and the materialize call above; change
            // their count or order only together with those.
            composer.G()
            composer.H()
            composer.G()
            composer.G()
        }
    }
}
