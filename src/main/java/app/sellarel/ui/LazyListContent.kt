/*
 * Receives PaddingValues and lays out a lazy list inset by them. The list has 16 between items,
 * and its content comes from a PermissionState that is rebuilt only when processed changes.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LazyListContent(val processed: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddings = p1 as PaddingValues
        val composer = p2 as Composer
        val params = (p3 as Number).toInt()
        var flags = params
        // When neither bit of 0x6 is set, bit 4 or bit 2 is added depending on
        // composer.I(paddings), so params 16 becomes 20 or 18. Since 18 and 0x13 equals 18, the
        // body may then be bypassed; 20 masks to 16 and always lays out.
        if ((params and 0x6) == 0) flags = flags or if (composer.I(paddings)) 4 else 2
        if ((flags and 0x13) == 18 && composer.s()) {
            composer.u()
        } else {
            val modifier = PaddingKt.e(Modifier.Companion.a, paddings).R(SizeKt.c)
            val horizontalArrangement = Arrangement.a
            val spacing = 16f
            val verticalArrangement = Arrangement.i(spacing)
            val contentPadding = PaddingKt.a(spacing, 0.0f, 2)
            composer.e(1621548319)
            val isProcessed = processed
            val changed = composer.c(isProcessed)
            var content = composer.f()
            // A new PermissionState is built when processed differs from the last pass or when
            // composer.f() returns Composer.Companion.a. Otherwise the stored one is reused.
            if (changed || content === Composer.Companion.a) {
                content = PermissionState(isProcessed, 1)
                composer.C(content)
            }
            val listContent = content as (Any?) -> Any?
            composer.G()
            LazyDslKt.a(
                modifier, null, contentPadding, false, verticalArrangement, null, null, false, listContent,
                composer, 24960, 234
            )
        }
        return Unit
    }
}
