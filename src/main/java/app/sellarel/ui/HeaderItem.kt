/*
 * Renders a bordered, clickable list row whose headline is drawn by ItemIconLabel, with the border
 * color chosen by isActive. A click runs a StateSetterAction built from false and the isOn state,
 * and remember keeps that one action instance across recompositions.
 */
package app.sellarel.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.SellaRel
import app.ui.compose2.safeClickable

class HeaderItem(
    private val isOn: MutableState<Boolean>,
    private val itemProvider: () -> SellaRel?,
    private val isActive: Boolean
) : ItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope, modifier: Modifier) {
        // The remember around the click action has no keys, so the action built on first
        // composition is reused even if a different isOn state is later passed in.
        ListItem(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .padding(top = 4.dp)
                .border(
                    width = 1.dp,
                    color = if (isActive) {
                        // isActive picks this border color; the same flag also selects the circle
                        // color inside ItemIconLabel.
                        Color(0xFF9D9EA6)
                    } else {
                        Color(0xFF969FAE)
                    },
                    shape = MaterialTheme.shapes.medium
                )
                .safeClickable(remember { StateSetterAction(false, isOn) }),
            headlineContent = {
                ItemIconLabel(itemProvider, isActive)
            },
        )
    }
}
