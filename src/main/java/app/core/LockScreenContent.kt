/*
 * Renders the lock screen's Compose content: a themed root wraps a provider that exposes the lock
 * screen activity and fixed layout and color defaults to everything below it.
 */
package app.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.theme.AppTheme
import app.ui.compose2.CompositionLocals.LocalActivity
import com.fenvarex.appdetox.qualitytime.LockScreenActivity

class LockScreenContent(val activity: LockScreenActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppTheme.ApplyTheme(activity.window, false, false, false) {
            // Layout is forced left-to-right whatever the locale, and the content color is read
            // from the theme's color scheme, so this must run inside ApplyTheme.
            CompositionLocalProvider(
                LocalActivity provides activity,
                LocalLayoutDirection provides LayoutDirection.Ltr,
                LocalContentColor provides MaterialTheme.colorScheme.onSurface,
                content = AnimatedTextField
            )
        }
    }
}
