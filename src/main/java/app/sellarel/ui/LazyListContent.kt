package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The scaffold body: the list inside the scaffold padding, 16 dp apart and 16 dp in from the sides. */
class LazyListContent(val processed: Boolean) {
    @Composable
    operator fun invoke(paddings: PaddingValues) {
        val modifier = Modifier.padding(paddings).fillMaxSize()
        val spacing = 16.dp
        // PermissionState is rebuilt only when processed changes.
        val listContent: LazyListScope.() -> Unit = remember(processed) { PermissionState(processed, 1) }
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
            content = listContent,
        )
    }
}
