package app.dashboard

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DividerItem(val color: Long) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed: let the composer skip the divider
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.u()
        } else {
            DividerKt.a(
                PaddingKt.h(Modifier, 0f, 16f, 1),
                0f,
                color,
                composer,
                6,
                2
            )
        }
    }
}
