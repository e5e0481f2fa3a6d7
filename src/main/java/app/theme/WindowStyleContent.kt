/*
 * Composable lambda that passes the stored window, three flags and content to AppTheme.ApplyTheme,
 * using whichever composer it is invoked with.
 */
package app.theme

import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl

class WindowStyleContent(private val window: Window, private val flagOne: Boolean, private val flagTwo: Boolean, private val flagThree: Boolean, private val content: ComposableLambdaImpl, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument given at invocation is ignored; the stored value, with its lowest
        // bit set, goes through RecomposeScopeImplKt.a instead.
        AppTheme.ApplyTheme(this.window, this.flagOne, this.flagTwo, this.flagThree, this.content, composer, RecomposeScopeImplKt.a(this.changed or 1))
    }
}
