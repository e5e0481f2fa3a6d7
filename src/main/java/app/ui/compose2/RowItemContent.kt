package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** Where a row stands against the picker's current index: on it, next to it, or further away. */
enum class MissionResult { Current, Adjacent, Distant }

/**
 * This is the content for one row. The index picks the entry of items, and a remembered
 * state picks one of three text styles.
 */
class RowItemContent(
    val count: Int,
    val items: LazyListTracker,
    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle,
    val captionStyle: TextStyle
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The state is built from items and index, so it must be recreated whenever the
        // index changes.
        val state = remember(index) {
            derivedStateOf(structuralEqualityPolicy()) {
                when (Math.abs(items.currentIndex - index)) {
                    0 -> MissionResult.Current
                    1 -> MissionResult.Adjacent
                    else -> MissionResult.Distant
                }
            }
        }
        // A row gets the same 1/(2·count+1) weight as a spacer. With count 3, every row and
        // spacer takes a seventh.
        val modifier = with(scope) { Modifier.fillParentMaxHeight(1f / (count * 2 + 1)) }
        Row(modifier, Arrangement.Center, Alignment.CenterVertically) {
            // Each entry is cast to Number and padded to two digits. A non-numeric entry fails
            // the cast.
            val text = (items.items[index] as Number).toInt().toString().padStart(2, '0')
            // Font padding is turned off the same way in all three branches, so the texts
            // line up alike.
            val platformStyle = PlatformTextStyle(false)
            // the row's derived state picks the text style
            when (state.value) {
                // Current uses titleStyle with no color override. Adjacent uses subtitleStyle
                // in the theme's outline color. Distant uses captionStyle in that color at 0.4f.
                MissionResult.Current -> Text(text, textAlign = TextAlign.Center, style = titleStyle.copy(platformStyle = platformStyle))
                MissionResult.Adjacent -> Text(text, textAlign = TextAlign.Center, style = subtitleStyle.copy(color = MaterialTheme.colorScheme.outline, platformStyle = platformStyle))
                MissionResult.Distant -> Text(text, textAlign = TextAlign.Center, style = captionStyle.copy(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f), platformStyle = platformStyle))
            }
        }
    }
}
