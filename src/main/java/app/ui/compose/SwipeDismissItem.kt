/*
 * Draws one export row as a swipe-to-dismiss box that can only be swiped from end to start.
 * SwipeDismissBackground shows behind the row and SwipeItemContent draws it. The row's dismiss
 * state is passed to SwipeDismissEffect together with onDismiss and the row's export.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.collections.YearMonthList
import app.data4.DataExport
import java.io.File

internal class SwipeDismissItem(
    private val items: List<DataExport>,
    private val onDismiss: (File) -> Unit,
    private val context: Context,
    private val appInfo: YearMonthList,
    private val duration: Color
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; an out-of-range index throws before anything is drawn.
        val export = items[index]
        val dismissState = rememberSwipeToDismissBoxState()
        // Keyed on Unit, the effect starts once when the row enters composition and is not
        // relaunched when export changes.
        LaunchedEffect(Unit) { SwipeDismissEffect(dismissState, onDismiss, export) }
        SwipeToDismissBox(
            state = dismissState,
            enableDismissFromStartToEnd = false,
            enableDismissFromEndToStart = true,
            backgroundContent = { SwipeDismissBackground(dismissState) },
            modifier = with(scope) { Modifier.animateItem() }
        ) { SwipeItemContent(export, context, index, appInfo, duration) }
    }
}
