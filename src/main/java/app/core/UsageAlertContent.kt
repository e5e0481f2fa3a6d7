/*
 * Supplies UsageAlertActivity's Compose content as a callable object. The themed variant does not
 * install the composition locals itself; instead it builds a fresh variant-0 instance inside
 * ApplyTheme, so the theme wraps the screen exactly once.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.compose2.CompositionLocals.LocalActivity
import app.theme.AppTheme.ApplyTheme
import app.usage.ui.UsageAlertScreenContent
import com.fenvarex.appdetox.qualitytime.UsageAlertActivity

// Variant 0 provides the activity and a left-to-right layout to the alert screen;
// any other variant shows variant 0 inside the app theme.
internal class UsageAlertContent(
    val activity: UsageAlertActivity,
    val variant: Int
) {

    @Composable
    operator fun invoke() {
        when (this.variant) {
            0 -> {
                // LocalActivity lets UsageAlertScreenContent reach the activity without a
                // parameter, and Ltr keeps the layout left-to-right even under a right-to-left
                // locale.
                CompositionLocalProvider(
                    LocalActivity provides activity,
                    LocalLayoutDirection provides LayoutDirection.Ltr,
                    content = UsageAlertScreenContent
                )
            }
            else -> {
                val activity = activity
                ApplyTheme(
                    activity.window,
                    false,
                    false,
                    false
                ) {
                    // Passing 0 here ends the nesting; passing the current variant would re-enter
                    // ApplyTheme on every composition.
                    UsageAlertContent(activity, 0)()
                }
            }
        }
    }
}
