/*
 * Shows a centred header that fills its parent. It pairs Material3's search-bar search string with
 * the loaded paging count over 5, in the app's header style. Reading itemCount during composition
 * makes the text recompose as pages load.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.ui.theme.AppTextStyles

private class ProgressHeaderContent(
    private val pagingItems: LazyPagingItems<*>
) {
    @Composable
    operator fun invoke() {
        // Filling all space and centring both ways places the single line in the middle of
        // whatever area the caller gives.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text is built by concatenation: with itemCount 3 it becomes the label followed
            // by " (3/5)". The denominator is the literal 5, independent of itemCount. The
            // explicit color overrides any colour in AppTextStyles.header.
            Text(
                text = stringResource(id = androidx.compose.material3.R.string.search_bar_search) +
                    " (" +
                    pagingItems.itemCount +
                    "/5)",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontFamily = null,
                fontStyle = null,
                fontWeight = null,
                textAlign = null,
                overflow = androidx.compose.ui.text.style.TextOverflow.Clip,
                softWrap = true,
                maxLines = Int.MAX_VALUE,
                minLines = 1,
                onTextLayout = {},
                style = AppTextStyles.header
            )
        }
    }
}
