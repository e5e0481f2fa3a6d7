package app.action

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color

/**
 * A top-bar action slot (kind 1: the daily alerts alarm), tinted with the given packed colour. The
 * Java top bar hands it to ComposableLambdaKt as a RowScope content lambda (a Function3).
 */
class ClickableContent(val onClick: () -> Unit, val kind: Int, val color: Long) : Function3<RowScope, Composer, Int, Unit> {
    private val content: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.Alarm, Icons.Filled.Alarm.name, tint = Color(color.toULong()))
        }
    }

    // The compiler wraps the capturing lambda in a ComposableLambda, which runs it with a composer.
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
