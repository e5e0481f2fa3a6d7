package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class SecondaryListItem (private val onClick: (Nothing) -> Unit): @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Remembered per onClick, so recomposition keeps the same modifier until a different
        // callback is passed in.
        val clickable = remember(onClick) { Modifier.safeClickable(onClick = ClickLambdas(7, onClick)) }
        ListItem(
            modifier = clickable,
            headlineContent = ComposableIcons.fabIcon,
        )
        }
}
