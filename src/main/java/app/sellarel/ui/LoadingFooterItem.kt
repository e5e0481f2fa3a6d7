/*
 * Gives a lazy list a footer row showing a localized loading text.
 */
package app.sellarel.ui

import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTypography

object LoadingFooterItem {
    @Composable
    fun LazyItemScope.Item() {
        // fillParentMaxWidth needs the LazyItemScope receiver, which sizes the row to the list's
        // width rather than the item's.
        Row(
            modifier = Modifier.fillParentMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.loading),
                style = AppTypography.bodyMedium
            )
        }
    }
}
