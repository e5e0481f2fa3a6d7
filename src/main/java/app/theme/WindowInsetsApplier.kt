/*
 * No-argument callback that returns Unit. Unless skipStyling is set, it turns on light status and
 * navigation bars for the window and view when lightMode is true.
 */
package app.theme

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

class WindowInsetsApplier(private val skipStyling: Boolean, private val window: Window, private val view: View, private val lightMode: Boolean) : () -> Any {
    override fun invoke(): Any {
        if (!skipStyling) {
            val controller = WindowInsetsControllerCompat(this.window, this.view)
            // Both bars take the same flag, so their appearance never differs.
            controller.isAppearanceLightStatusBars = this.lightMode
            controller.isAppearanceLightNavigationBars = this.lightMode
        }
        return Unit
    }
}
