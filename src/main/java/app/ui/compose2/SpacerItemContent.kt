/*
 * A lazy item body that draws an empty Spacer with 1/(2*count+1) of the parent's height, for
 * example a third when count is 1.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SpacerItemContent(
    val count: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(with(scope) { Modifier.fillParentMaxHeight(1f / (count * 2 + 1)) })
    }
}
