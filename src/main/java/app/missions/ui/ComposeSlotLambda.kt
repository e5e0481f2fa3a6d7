/*
 * Serves as one three-argument function object whose kind, fixed at construction, picks one of
 * five bodies run against the captured target. Kinds 0 to 3 read p1 as a layout scope, p2 as the
 * Composer and p3 as the changed-flags number. Each of them either calls the composer's u() or
 * emits content, and then returns Unit. Any other kind treats p1 as a Modifier and returns a new
 * Modifier sized from target, so a caller that needs a result must use a kind outside 0 to 3.
 */
package app.missions.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import app.sellarel.ui.ScreenLambdas
import app.model.SellaRel
import app.model.ScheduledLock
import app.theme.AppTypography
import app.usage.ui.StateSetterAction

// Composable slot lambdas; kind selects the slot body.
class ComposeSlotLambda(private val target: Any?, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val ColumnScope: ColumnScope = p1 as ColumnScope
                val composer: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when changed has bit 0x10 set and bit 0x01 clear and
                // composer.s() also returns true. For example, changed = 16 masks to 16 and s() is
                // consulted, while changed = 17 masks to 17 and the date picker is emitted. Kinds
                // 1 to 3 repeat this test.
                if ((changed and 0x11) == 16 && composer.s()) {
                    composer.u()
                } else {
                    // target must be a DatePickerState here, or the cast throws
                    // ClassCastException.
                    DatePickerKt.b(target as DatePickerState, null, null, null, null, false, null, composer, 0)
                }
                return Unit
            }

            1 -> {
                val RowScope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.s()) {
                    composer.u()
                } else {
                    // One of two string resources is chosen by whether target is a non-null
                    // SellaRel. Kind 2 makes the same choice for ScheduledLock.
                    TextKt.b(
                        if (target as SellaRel? != null)
                            org.apache.commons.collections.a_2.c(composer, 666019634, 2131951798, composer)
                        else
                            org.apache.commons.collections.a_2.c(composer, 666116850, 2131951725, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.labelSmallMedium, composer, 0, 1572864, 65534
                    )
                }
                return Unit
            }

            2 -> {
                val RowScope2: RowScope = p1 as RowScope
                val composer2: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer2.s()) {
                    composer2.u()
                } else {
                    // Passes null where kind 1 passes AppTypography.labelSmallMedium, and its
                    // trailing flag values differ to match.
                    TextKt.b(
                        if (target as ScheduledLock? != null)
                            org.apache.commons.collections.a_2.c(composer2, -100486658, 2131951798, composer2)
                        else
                            org.apache.commons.collections.a_2.c(composer2, -100389442, 2131951725, composer2),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer2, 0, 0, 131070
                    )
                }
                return Unit
            }

            3 -> {
                val RowScope3: RowScope = p1 as RowScope
                val composer3: Composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer3.s()) {
                    composer3.u()
                } else {
                    // The lookup sits between e(-1799840619) and G(). A StateSetterAction with
                    // code 7 over target is built and handed to C only when f() returns
                    // Composer.Companion.a; otherwise the object f() returns is reused as the
                    // click handler.
                    composer3.e(-1799840619)
                    var remembered = composer3.f()
                    if (remembered == Composer.Companion.a) {
                        remembered = StateSetterAction(7, target as MutableState<*>)
                        composer3.C(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer3.G()
                    // ScreenLambdas.iconButtonContent supplies the button's content, and target
                    // must be a MutableState for the first pass to build the handler.
                    IconButtonKt.a(onClick, null, false, null, null, ScreenLambdas.iconButtonContent, composer3, 196614, 30)
                }
                return Unit
            }

            else -> {
                val m: Modifier = p1 as Modifier
                val composer4: Composer = p2 as Composer
                // Here p3 goes straight to a_2.f with the modifier and the receiver name, instead
                // of being read as changed flags as in the other kinds.
                org.apache.commons.collections.a_2.f(p3 as Number, m, "\$this\$composed", composer4, 28836976)
                // The width comes from the upper 32 bits of target's c value, converted with t on
                // the Density read through v(CompositionLocalsKt.e). For c = 0x0000006400000032
                // the shift yields 100.
                val sized = SizeKt.s(
                    m,
                    (composer4.v(CompositionLocalsKt.e) as Density).t(((target as TextLayoutResult).c shr 32).toInt())
                )
                composer4.G()
                return sized
            }
        }
    }
}
