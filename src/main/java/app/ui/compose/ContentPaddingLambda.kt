/*
 * Fills the scaffold body with a lazy column whose rows are built by TimeUnitMappings from the
 * stored list, file callback, context and color.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import java.io.File

internal class ContentPaddingLambda(
    private val appInfo: ImmutableList<*>,
    private val onSelectYear: (File) -> Unit,
    private val context: Context,
    private val duration: Color
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The padding comes before fillMaxSize, so the column fills only the space left inside the
        // scaffold's inner padding.
        LazyColumn(
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
            content = TimeUnitMappings(appInfo, onSelectYear, context, duration)
        )
    }
}
