/*
 * Row content kept as a single object with no fields. Each run passes a string resource id and a
 * modifier chain, started from Modifier.Companion, to TextKt.b, and reads nothing from its
 * RowScope.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt

object ConfirmButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // No parameter is compared here. With changed = 16 the body is skipped while the composer
        // is skipping, but changed = 17 (bit 1 set) gives 17 and 17 = 17 and always reruns it.
        if ((changed and 17) != 16 || !composer.skipping) {
            TextKt.b(
                StringResources_androidKt.a(2131951842, composer),
                PaddingKt.i(
                    WindowInsetsPadding_androidKt.a(Modifier.Companion),
                    0.0F, 8.0F, 0.0F, 0.0F, 13
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131068
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
