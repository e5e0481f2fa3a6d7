package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

class ActionListItem(
    val containerColor: Long,
    val onClick: () -> Any?
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        var flags = changed
        // With no scope flags from the caller, the composer is asked whether scope changed.
        if ((changed and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        if ((flags and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = LazyItemScope.b(scope, Modifier.Companion)
            val colors = ListItemDefaults.a(Color.h, 0L, 0L, 0L, composer, 510)
            ListItemKt.a(
                ComposeLambdaCache.lambda1,
                modifier,
                null, null, null,
                ComposableLambdaKt.b(composer, -1353938714, ActionItemTrailing(containerColor, onClick)),
                colors,
                0.0f, 0.0f, composer, 196614, 412
            )
        }
    }
}
