/*
 * Lazy-list item that composes content only when range is CUSTOM and customRange is not null; any
 * other combination emits nothing. It keeps two derived states, each built from a
 * RangeBoundSupplier over customRange with selector 0 or 1, and hands both to Pair2 as the content
 * lambda of a ListItemKt.a call. The container color is ColorKt.c over a literal when
 * DarkThemeKt.a is true, and a MaterialTheme color otherwise.
 */
package app.ui.compose

import androidx.compose.foundation.DarkThemeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import app.lock.model.AccountStatus

class CustomRangeItem(
    val range: AccountStatus,
    val customRange: LongRange?
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        var flags = changed
        if ((changed and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // Worked case: changed = 16 with an unchanged scope gives flags 16 | 2 = 18, and 18 and 19
        // = 18, so the body is skipped while the composer is skipping.
        if ((flags and 19) != 18 || !composer.skipping) {
            // Both conditions must hold. With range CUSTOM but customRange null, nothing is
            // emitted, and because the else branch is not reached no skip happens either.
            if (range == AccountStatus.CUSTOM && customRange != null) {
                composer.startReplaceableGroup(182493500)
                // The first state is keyed on customRange.first only, so a new range with the same
                // first reuses the state already remembered.
                val firstChanged = composer.changed(customRange.first)
                var firstRemembered = composer.rememberedValue()
                if (firstChanged || firstRemembered === Composer.Empty) {
                    // derivedStateOf caches the supplier's result and recomputes it only when
                    // snapshot state it read has changed.
                    firstRemembered = derivedStateOf(SnapshotStateKt.o(), RangeBoundSupplier(customRange, 0))
                    composer.updateRememberedValue(firstRemembered)
                }
                val firstBoundState = firstRemembered as State<*>
                composer.endReplaceableGroup()
                // Each bound sits in its own replaceable group, so the two remembered slots never
                // collide; the second state is keyed on customRange.last.
                composer.startReplaceableGroup(182508762)
                val secondChanged = composer.changed(customRange.last)
                var secondRemembered = composer.rememberedValue()
                if (secondChanged || secondRemembered === Composer.Empty) {
                    secondRemembered = derivedStateOf(SnapshotStateKt.o(), RangeBoundSupplier(customRange, 1))
                    composer.updateRememberedValue(secondRemembered)
                }
                val secondBoundState = secondRemembered as State<*>
                composer.endReplaceableGroup()
                val modifier = LazyItemScope.b(scope, Modifier.Companion)
                composer.startReplaceableGroup(182533433)
                // The group around this choice keeps the slot layout the same whichever branch
                // runs.
                val containerColor = if (DarkThemeKt.a(composer)) ColorKt.c(4280888371L)
                else MaterialTheme.a(composer).n
                composer.endReplaceableGroup()
                val colors = ListItemDefaults.a(containerColor, 0L, 0L, 0L, composer, 510)
                // Pair2 over both bound states is the only composable passed; the other slot
                // arguments are null.
                ListItemKt.a(
                    ComposableLambdaKt.b(composer, -1688891525, Pair2(firstBoundState, secondBoundState, 0)),
                    modifier,
                    null, null, null, null,
                    colors,
                    0.0f, 0.0f, composer, 6, 444
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
