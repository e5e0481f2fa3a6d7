/*
 * Lazy-list row that shows one headline string and, at its end, a round add button whose clicks go
 * through a TrackedClickAction wrapping the supplied onClick. An instance is itself the composable
 * content, so it can be passed wherever a LazyItemScope content lambda is expected.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.action.TrackedClickAction

/** The "excluded apps" row of the tracking screen; its trailing add button opens the app picker. */
class ActionListItem(
    val containerColor: Long,
    val onClick: () -> Any?
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // animateItem needs the LazyItemScope receiver, so the modifier is built inside
        // with(scope); it lets this row animate when lazy-list items are inserted, removed or
        // moved.
        val modifier = with(scope) { Modifier.animateItem() }
        // A transparent container lets whatever lies behind the list show through the row; only
        // the add button gets its own filled circle.
        val colors = ListItemDefaults.colors(containerColor = Color.Transparent)
        // containerColor becomes a Color through toULong, so it must hold a Compose Color's packed
        // value, not an ARGB int. remember(onClick) keeps one TrackedClickAction per onClick
        // instance and rebuilds it only when a different callback arrives.
        ListItem(
            headlineContent = { Text(stringResource(R.string.settings_item_excluded_apps)) },
            modifier = modifier,
            trailingContent = {
                // The click is logged (tracking_app_plus_btn) before onClick runs.
                val action = remember(onClick) { TrackedClickAction(onClick, 25) }
                IconButton(
                    onClick = { action() },
                    modifier = Modifier.background(Color(containerColor.toULong()), CircleShape),
                ) { Icon(Icons.Filled.Add, Icons.Filled.Add.name) }
            },
            colors = colors,
        )
    }
}
