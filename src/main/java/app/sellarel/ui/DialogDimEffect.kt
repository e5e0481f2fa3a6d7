/*
 * Sets the enclosing dialog window's dim amount to 0.7, and runCatching drops the failure when the
 * view's parent is not a DialogWindowProvider.
 */
package app.sellarel.ui

import android.view.View
import androidx.compose.ui.window.DialogWindowProvider
import kotlinx.coroutines.CoroutineScope

class DialogDimEffect(private val view: View) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        runCatching {
            (view.parent as DialogWindowProvider)
                .window
                .setDimAmount(0.7f)
        }
    }
}
