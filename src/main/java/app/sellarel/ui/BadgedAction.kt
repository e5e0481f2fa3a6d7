/*
 * Renders a layout node that holds a badge for count, and is written as a function object that
 * takes a RowScope, a Composer and flag bits. The click callback is remembered in the composer and
 * handed to SafeClickable.clickable. That modifier passes through SizeKt.o with 40f and then to
 * the node. The node is created or reused, and its measure policy and locals are written through
 * Updater. Its content then calls BadgeKt.b with a lambda built around BadgeContentLambda(5,
 * count). On the skip path, u() is the only call made.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import app.ui.compose.BadgeContentLambda
import app.sellarel.ui.callbacks.BadgeClickLambda
import app.sellarel.ui.common.SafeClickable
import app.compose.ComposeUtils

/**
 * count is read only by BadgeContentLambda. onBadgeClick reaches the modifier only through the
 * remembered BadgeClickLambda.
 */
class BadgedAction(
    private val count: Long,
    private val onBadgeClick: () -> Unit,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // The body runs when flags masked with 0x11 differ from 0x10, or when s() returns false.
        // For example, flags 0x10 with s() true go straight to u() at the end.
        if ((flags and 0x11) != 0x10 || !composer.s()) {
            val modifier = androidx.compose.ui.Modifier

            // Remembers the click callback, recreated only when onBadgeClick changes
            composer.e(1620157232)
            val onBadgeClick = onBadgeClick
            val changed = composer.I(onBadgeClick)
            var rememberedValue = composer.f()
            // A changed callback, or f() returning Composer.Companion.a, stores a fresh
            // BadgeClickLambda through C(). So the first pass always stores one.
            if (changed || rememberedValue == Composer.Companion.a) {
                rememberedValue = BadgeClickLambda(onBadgeClick, 15)
                composer.C(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val requestFocusSuccess = (rememberedValue as () -> Unit)
            composer.G()

            // The modifier receives the remembered lambda, so recomposing with the same
            // onBadgeClick keeps the same callback object.
            val boxModifier = SizeKt.o(SafeClickable.clickable(7, modifier, requestFocusSuccess, false), 40f)
            val contentAlignment = androidx.compose.foundation.layout.Arrangement.e
            val measurePolicy = androidx.compose.ui.Alignment.Companion.m
            composer.e(-483455358)
            val columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.a(contentAlignment, measurePolicy, composer)
            composer.e(-1323940314)
            val i = composer.D()
            val persistentCompositionLocalMap = composer.y()
            val aFactory = androidx.compose.ui.node.ComposeUiNode.Companion.b
            val composableLambdaImpl = androidx.compose.ui.layout.LayoutKt.c(boxModifier)
            // Without an Applier, ComposablesKt.c() is called and a NullPointerException is
            // thrown, so no node is set up.
            if (composer.t() !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            // z() receives the node factory only when m() is true. Otherwise A() is called.
            if (composer.m()) composer.z(aFactory) else composer.A()
            androidx.compose.runtime.Updater.a(composer, columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.g)
            androidx.compose.runtime.Updater.a(composer, persistentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.f)
            val aSetSsbId = androidx.compose.ui.node.ComposeUiNode.Companion.j
            // The group restarts with i when m() is true or when f() differs from the value read
            // into i.
            if (composer.m() || composer.f() != i) {
                ComposeUtils.restartGroupWithContent(i, composer, i, aSetSsbId)
            }
            composableLambdaImpl.d(SkippableUpdater(composer), composer, 0)

            composer.e(2058660585)

            val badgeContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.b(
                composer,
                488288816,
                BadgeContentLambda(5, count),
            )
            // The badge lambda captures the count of this instance, so a different count needs a
            // new BadgedAction.
            androidx.compose.material3.BadgeKt.b(
                badgeContentLambda,
                null,
                ApiServiceDefaults.content,
                composer,
                390,
            )

            composer.G()
            composer.H()
            composer.G()
            composer.G()
            return
        }
        // This is reached only when the check above chooses to skip the body.
        composer.u()
    }
}
