/*
 * Supplies a lazy-list item that is an empty, full-width spacer sized by the navigation bar inset.
 * This lets list content scroll clear of the system navigation bar.
 */
package app.usage.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object InsetSpacerItem {

    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().navigationBarsPadding())
    }

}
