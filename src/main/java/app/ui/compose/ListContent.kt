/*
 * Fills a scaffold's body with a LazyColumn whose items are emitted by PremiumListBuilder, with
 * the scaffold's padding outside the list and fixed padding inside it.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

class ListContent(private val context: Context, private val tint: Long, private val itemsState: State<*>, private val onEmpty: () -> Unit, private val textStyle: TextStyle, private val color: Long) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier.padding(paddingValues).fillMaxSize()
        // This inner padding scrolls with the content: 16dp on each side, 8dp under the last item
        // and none above the first.
        val contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
        // Remembering the builder reuses one instance while the keyed inputs stay equal, so the
        // list gets the same content lambda across recompositions.
        val listBuilder = remember(context, tint, itemsState, onEmpty, textStyle) { PremiumListBuilder(context, tint, itemsState, onEmpty, textStyle, color) }
        LazyColumn(modifier = modifier, contentPadding = contentPadding, content = listBuilder)
    }
}
