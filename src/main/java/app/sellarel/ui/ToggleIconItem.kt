/*
 * Draws a lazy-list row with a headline, supporting text and a trailing Switch; the whole row is
 * toggleable, while the Switch, with a null onCheckedChange, only shows the state. The checked
 * state is pulled from isChecked on every composition, and a toggle hands the new value to a
 * remembered NotificationToggleAction built from context and both callbacks.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.settings.ui.NotificationToggleAction
import com.fenvarex.appdetox.qualitytime.R

class ToggleIconItem(val isChecked: () -> Boolean, private val context: Context, private val onCheckedChange: (Boolean) -> Unit, private val onClick: (Boolean) -> Unit, val tinted: Boolean) : ItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        val value = isChecked()
        // isChecked needs no key since it is read fresh each composition; the constant 1 is passed
        // as it stands.
        val clickContent = remember(context, onCheckedChange, onClick) {
            NotificationToggleAction(context, onCheckedChange, onClick, 1)
        }
        val content = Modifier.toggleable(
            value = value, onValueChange = clickContent
        )

        ListItem(headlineContent = {
            Text(stringResource(R.string.btn_enable_lock))
        }, supportingContent = {
            Text(stringResource(R.string.msg_enable_lock))
        }, trailingContent = {
            Switch(
                checked = isChecked(),
                onCheckedChange = null
            )
        }, colors = ListItemDefaults.colors(
            containerColor = if (tinted) {
                // tinted swaps in one fixed container color; otherwise Color.Unspecified is
                // passed.
                Color(0xFF303136)
            } else {
                Color.Unspecified
            }
        ), modifier = content
        )
    }

}
