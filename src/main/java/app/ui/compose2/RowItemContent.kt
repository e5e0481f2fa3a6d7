/*
 * Composes the body of one lazy-list row. It first folds the caller's changed bits into a dirty
 * mask. It then keeps a remembered State built from the tracker and the row index, and gives the
 * row a fraction of the parent's height. Finally it emits one centered Text whose base style and
 * color follow that State's MissionResult ordinal. The shown digits come from the Int at that
 * index of items.items.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * This is the content for one row. The index picks the entry of items.items, and a remembered
 * state picks one of three text styles.
 */
class RowItemContent(
    val count: Int,
    val items: LazyListTracker,
    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle,
    val captionStyle: TextStyle
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(t1: Any?, t2: Any?, t3: Any?, t4: Any?): Any? {
        val scope = t1 as LazyItemScope
        val index = (t2 as Number).toInt()
        val composer = t3 as Composer
        val changed = (t4 as Number).toInt()
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.I(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The mask 0x93 keeps bits 128, 16, 2 and 1. The result equals 146 only when 128, 16 and 2
        // are set and 1 is clear. Only then is composer.s() asked, and if it returns true the row
        // is not built at all.
        if ((dirty and 0x93) == 146 && composer.s()) {
            composer.u()
        } else {
            composer.e(-1252291949)
            // The mask 0x70 keeps bits 16, 32 and 64. The result is 32 only when 32 is the sole
            // index bit, as after composer.changed(index) returned true; dirty 36 gives 32.
            val indexChanged = (dirty and 0x70) == 32
            var remembered: Any? = composer.f()
            // Composer.Empty means nothing has been stored yet, so the first composition also
            // builds the State. Otherwise the stored State is reused and stays tied to the index
            // it was built with.
            if (indexChanged || remembered == Composer.Empty) {
                remembered = SnapshotStateKt.d(SnapshotStateKt.o(), ItemStateLambda(items, index))
                composer.C(remembered)
            }
            val state = remembered as State<*>
            composer.G()

            // This is the same fraction 1/(2*count+1) that the spacer items use. With count 2,
            // each row gets 0.2.
            val modifier = scope.a(
                Modifier,
                1f / (count * 2 + 1)
            )
            val arrangement = Arrangement.e
            val alignment = Alignment.Companion.j
            composer.e(693286680)
            val policy = RowKt.a(arrangement, alignment, composer)
            composer.e(-1323940314)
            val keyHash = composer.D()
            val map = composer.y()
            val factory = ComposeUiNode.Companion.b
            val materializer = LayoutKt.c(modifier)
            // If composer.t() is not an Applier, ComposablesKt.c() is called and a
            // NullPointerException is thrown, so nothing below runs.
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
            Updater.a(composer, policy, ComposeUiNode.Companion.g)
            Updater.a(composer, map, ComposeUiNode.Companion.f)
            val setKeyHash = ComposeUiNode.Companion.j
            // V3.k_2.u runs when composer.m() is true or when the value from composer.f() differs
            // from keyHash.
            if (composer.m() || composer.f() != keyHash) {
                V3.k_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            V3.k_2.w(
                0, materializer, SkippableUpdater(composer), composer, 2058660585
            )
            // the row's derived state picks the text style
            when ((state.value as MissionResult).ordinal) {
                // Ordinal 0 uses titleStyle and passes 0L, so no color overrides the style. A
                // non-Number entry in items.items fails the cast, and an index past the list's end
                // throws.
                0 -> {
                    composer.e(1894733173)
                    val text = C7.i.k0(2, (items.items[index] as Number).toInt().toString())
                    val align = TextAlign.Center
                    val platformStyle = PlatformTextStyle(false)
                    TextKt.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        align,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle.a(titleStyle,
                            0L, 0L, null, null, 0L, 0, 0L,
                            platformStyle,
                            null, 16252927
                        ), composer, 0, 0, 65022
                    )
                    composer.G()
                }
                // Ordinal 1 differs from ordinal 0 in four places: the key passed to composer.e,
                // subtitleStyle as the base, the color MaterialTheme.a(composer).A, and the last
                // mask argument of TextStyle.a.
                1 -> {
                    composer.e(1895285128)
                    val text = C7.i.k0(2, (items.items[index] as Number).toInt().toString())
                    val align = TextAlign.Center
                    val color = MaterialTheme.a(composer).A
                    val platformStyle = PlatformTextStyle(false)
                    TextKt.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        align,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle.a(subtitleStyle,
                            color,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            platformStyle,
                            null,
                            16252926
                        ),
                        composer, 0, 0,
                        65022
                    )
                    composer.G()
                }
                2 -> {
                    composer.e(1895910801)
                    val text = C7.i.k0(2, (items.items[index] as Number).toInt().toString())
                    val align = TextAlign.Center
                    // Ordinal 2 uses captionStyle and passes the same theme color through Color.b
                    // together with 0.4f.
                    val color = Color.b(0.4f, MaterialTheme.a(composer).A)
                    val platformStyle = PlatformTextStyle(false)
                    TextKt.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        align,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle.a(captionStyle,
                            color,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            platformStyle,
                            null,
                            16252926
                        ),
                        composer, 0, 0,
                        65022
                    )
                    composer.G()
                }
                else -> {
                    // A MissionResult ordinal other than 0, 1 or 2 ends the row with
                    // NoWhenBranchMatchedException, thrown after the composer.e and composer.G
                    // pair.
                    composer.e(199667106)
                    composer.G()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Runs after whichever text branch ran, but is not reached on the path where the row
            // is not built.
            androidx.compose.foundation.gestures.a_2.w(composer)
        }
        return Unit
    }
}
