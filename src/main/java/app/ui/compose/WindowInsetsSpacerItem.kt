/*
 * Provides a lazy-list item made of an empty Spacer whose only size comes from
 * navigationBarsPadding, leaving room for the navigation bar.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object WindowInsetsSpacerItem
{
    @Composable
    fun LazyItemScope.WindowInsetsSpacerSetItem(
    )
    {
        Spacer(
            modifier = Modifier
                .navigationBarsPadding()
        )
    }
}
