/*
 * Draws one of several button labels as Compose Text, picked by an integer id, and the companion
 * holds one shared instance for each id from 0 to 8. invoke casts its untyped scope, composer and
 * flags and hands them to the stored composable lambda, so the label is drawn inside the caller's
 * composition. Ids 5 and 7 and any id not matched explicitly pick their string by whether the
 * device runs API level 34 or higher.
 */
package app.action

import android.os.Build
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.function.ItemContent
import app.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ButtonLabelContent(val id: Int) : ItemContent {

    // The compiler wraps the capturing lambda in a ComposableLambda, which runs it with the Java slot's composer.
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? =
        (label as ComposableLambda).invoke(scope, composer as Composer, flags as Int)

    /**
     * The scope must be a non-null RowScope, or the cast throws before any text is drawn.
     */
    private val label: @Composable (Any?) -> Unit = { scope ->
        val context = scope as androidx.compose.foundation.layout.RowScope
        when (id) {
            0 -> Text(stringResource(R.string.primary_button_text))
            1 -> Text(stringResource(R.string.secondary_button_text))
            2 -> Text(stringResource(R.string.dismiss_button_text))
            3 -> Text(stringResource(R.string.confirm_button_text))
            4 -> Text(stringResource(R.string.cancel_button_text))
            5 -> {
                // Example: on API 34 id 5 shows the delete label, and on API 33 it shows the usage
                // permission label.
                if (Build.VERSION.SDK_INT >= 34) {
                    Text(stringResource(R.string.delete_button))
                } else {
                    Text(stringResource(R.string.view_usage_permission))
                }
            }
            // Id 6 reuses the confirm string but tints it with a fixed color, so it looks
            // different from id 3.
            6 -> Text(stringResource(R.string.confirm_button_text), color = Color(0xFF0AB2DF))
            7 -> {
                if (Build.VERSION.SDK_INT < 34) {
                    Text(stringResource(R.string.dismiss_button_text))
                } else {
                    Text(stringResource(R.string.edit_app_rename))
                }
            }
            else -> {
                if (Build.VERSION.SDK_INT < 34) {
                    Text(stringResource(R.string.confirm_button_text))
                } else {
                    Text(stringResource(R.string.break_set_app_save))
                }
            }
        }
    }

    /**
     * Id 8 has no branch of its own, so doneButtonText falls through to the else branch: confirm
     * text below API 34, or the save label from 34 on.
     */
    companion object {
        @JvmField
        val doneButtonText = ButtonLabelContent(8)
        @JvmField
        val logoutButtonText = ButtonLabelContent(7)
        @JvmField
        val loginButtonText = ButtonLabelContent(6)
        @JvmField
        val deleteButtonText = ButtonLabelContent(5)
        @JvmField
        val cancelButtonText = ButtonLabelContent(4)
        @JvmField
        val confirmButtonText = ButtonLabelContent(3)
        @JvmField
        val dismissButtonText = ButtonLabelContent(2)
        @JvmField
        val secondaryButtonText = ButtonLabelContent(1)
        @JvmField
        val primaryButtonText = ButtonLabelContent(0)
    }
}
