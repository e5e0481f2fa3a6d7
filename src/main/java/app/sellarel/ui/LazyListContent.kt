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

class LazyListContent(val processed: Boolean) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddings: PaddingValues) {
            val modifier = Modifier.padding(paddings).fillMaxSize()
            val spacing = 16.dp
            val verticalArrangement = Arrangement.spacedBy(spacing)
            val contentPadding = PaddingValues(horizontal = spacing)
            val isProcessed = processed
            // PermissionState is rebuilt only when processed changes or the slot is empty. The
            // trailing 1 is passed through unchanged.
            val listContent = remember(isProcessed) { PermissionState(isProcessed, 1) } as LazyListScope.() -> Unit
            LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = listContent)
    }
}
