package app.ui.compose2

import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TrailingSpacerContent(
    val count: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(t1: Any?, t2: Any?, t3: Any?, t4: Any?): Any? {
        val scope = t1 as LazyItemScope
        val composer = t3 as Composer
        val changed = (t4 as Number).toInt()
        // The scope's flag is probed only when bits 6 are clear, merging in 4 or 2. Otherwise the
        // caller's value is kept.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.I(scope)) 4 else 2) else changed
        // skip when the scope is unchanged and the composer allows skipping
        if ((dirty and 0x83) == 130 && composer.s()) {
            composer.u()
        } else {
            // This weight matches the leading spacers and the rows, 1/(2·count+1). With count 1,
            // each takes a third.
            val modifier = scope.a(
                Modifier, 1f / (count * 2 + 1)
            )
            SpacerKt.a(composer, modifier)
        }
        return Unit
    }
}
