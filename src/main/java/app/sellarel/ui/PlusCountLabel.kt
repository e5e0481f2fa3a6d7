/*
 * Produces a lazy-list item showing a centred count prefixed with a plus sign, so amount 3 renders
 * as "+ 3".
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The size is applied before the padding, so the 24 dp box includes the 8 dp start padding and
 * leaves 16 dp of width for the text.
 */
internal fun PlusCountLabel(
    amount: Int
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "+ $amount",
        textAlign = TextAlign.Center,
        modifier = Modifier
            .size(24.dp)
            .padding(start = 8.dp)
    )
}
