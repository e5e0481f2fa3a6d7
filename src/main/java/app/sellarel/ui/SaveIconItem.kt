/*
 * Draws a lazy-list row that shows the msg_save_changes string, with a trailing TextButton that
 * runs onSaveClick. The row itself is made clickable with a MissionClickHandler around
 * onIconSelected.
 */
package app.sellarel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.lock.model.IconType
import app.missions.ui.MissionClickHandler
import app.ui.compose2.safeClickable
import com.fenvarex.appdetox.qualitytime.R

class SaveIconItem(val onSaveClick: () -> Unit, val onIconSelected: (IconType?) -> Unit) : ItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        // Here the whole safeClickable modifier is remembered, keyed on onIconSelected, so it is
        // rebuilt only when that callback changes. onSaveClick needs no key because the button
        // reads it directly on each composition.
        val clickContent = remember(onIconSelected) {
            Modifier.safeClickable(clickHandler = MissionClickHandler(17, onIconSelected))
        }

        ListItem(
            modifier = clickContent, trailingContent = {
                TextButton(onClick = onSaveClick) {
                    Text(stringResource(R.string.btn_save))
                }
            }, colors = ListItemDefaults.colors(
                containerColor = MaterialTheme.colorScheme.background
            ), headlineContent = {
                Text(stringResource(R.string.msg_save_changes))
            })
    }
}
