/*
 * Draws one lazy-list row with a headline and a trailing text button. The button runs onClick, and
 * the row itself is made clickable through safeClickable with a MissionClickHandler that wraps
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

class ActionIconItem(private val onClick: () -> Unit, val onIconSelected: (IconType?) -> Unit) : ItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        // The handler is remembered keyed only on onIconSelected, so recomposition reuses one
        // instance until that callback changes; the constant 18 is handed to MissionClickHandler
        // as it stands.
        val clickContent = remember(onIconSelected) {
            MissionClickHandler(18, onIconSelected)
        }

        ListItem(
            headlineContent = {
                Text(stringResource(R.string.btn_go_caller))
            }, trailingContent = {
                TextButton(
                    onClick = onClick
                ) {
                    Text(stringResource(R.string.btn_app_info))
                }
            }, colors = ListItemDefaults.colors(
                containerColor = MaterialTheme.colorScheme.background
            ), modifier = Modifier.safeClickable(clickHandler = clickContent)
        )
    }
}
