package app.sellarel.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.model.DateKey
import app.theme.AppTypography
import app.compose.ComposeUtils
import java.time.LocalDate

class DateHeader(
    private val highlighted: Boolean,
    private val item: DateKey,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        var dirty = flags
        // Only when the low bits under 6 are clear are they set here, to 4 or 2 based on
        // composer.I(scope).
        if ((flags and 6) == 0) {
            dirty = flags or (if (composer.I(scope)) 4 else 2)
        }
        // The row is emitted unless the masked flags equal 0x12 and composer.s() is true. In that
        // case composer.u() runs instead.
        if ((dirty and 0x13) != 0x12 || !composer.s()) {
            val modifier = Modifier
            val fixedDpModifier = LazyItemScope.b(
                scope,
                BackgroundKt.a(
                    SizeKt.e(modifier, 1f),
                    if (highlighted) Color.b(0.16f, ColorKt.c(4280295719L)) else ColorKt.c(4293783281L),
                    RectangleShapeKt.a,
                ),
            )
            val verticalAlignment = Alignment.Companion.j
            composer.e(693286680)
            val measurePolicy = RowKt.a(Arrangement.a, verticalAlignment, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.y()
            val factory = ComposeUiNode.Companion.b
            val composableLambdaImpl = LayoutKt.c(fixedDpModifier)
            // Any applier that is not an Applier ends here with an exception.
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            // The factory is used only when composer.m() is true. Otherwise composer.A() runs.
            if (composer.m()) {
                composer.z(factory)
            } else {
                composer.A()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The hash is handed on when composer.m() is true or when the stored value differs
            // from compositeKeyHash.
            if (composer.m() || composer.f() != compositeKeyHash) {
                ComposeUtils.restartGroupWithContent(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.invokeContent(0, composableLambdaImpl, SkippableUpdater(composer), composer, 2058660585)
            val textModifier = PaddingKt.g(modifier, 16f, 8f)
            val date = item.date
            // Today and yesterday get string resources, other dates are shown as ISO text
            val text = if (date == LocalDate.now()) {
                org.apache.commons.collections.a_2.c(composer, -944129698, 2131951878, composer)
            } else if (date == LocalDate.now().minusDays(1L)) {
                org.apache.commons.collections.a_2.c(composer, -944124414, 2131951881, composer)
            } else {
                composer.e(-944120863)
                composer.G()
                // LocalDate.toString gives ISO-8601 text in year-month-day form, zero-padded.
                item.date.toString()
            }
            TextKt.b(
                text,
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
        composer.u()
    }
}
