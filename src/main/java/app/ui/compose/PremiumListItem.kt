package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class PremiumListItem(private val onClick: (Nothing) -> Unit): @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Keyed on onClick, so the same clickable modifier is reused across recompositions until
        // the callback itself changes.
        val clickable = remember(onClick) { Modifier.safeClickable(onClick = ClickLambdas(6, onClick)) }
        ListItem(
            modifier = clickable,
            headlineContent = ComposableIcons.phoneIcon,
        )
        }
}
