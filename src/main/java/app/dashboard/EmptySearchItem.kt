/*
 * Shows a centred placeholder as an item of a lazy list when a search finds nothing: a search icon
 * beside a title, then an explanatory line below. The outer row spans the width of the list's
 * parent, and each nested row and column fills its parent, so the content block stays centred.
 */
package app.dashboard

import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

@Composable
fun LazyItemScope.EmptySearchItem() {
    // The 8dp top padding comes before the width modifier, so it adds space above the row without
    // narrowing it.
    Row(
        modifier = Modifier.padding(top = 8.dp).fillParentMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(
            Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // This row wraps its content, which lets the column's horizontal centring
                    // place the icon and title together as one unit.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The icon's own name serves as its accessibility content description.
                        Icon(Icons.Filled.Search, Icons.Filled.Search.name)
                        Text(
                            stringResource(R.string.missions_search_empty_title),
                            style = AppTypography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // A zero-size spacer with 4dp vertical padding takes up 8dp of height between
                    // the title and the body text.
                    Spacer(Modifier.padding(vertical = 4.dp))

                    // The 40dp side padding narrows the body text, so long strings wrap into a
                    // centred block.
                    Text(
                        stringResource(R.string.missions_search_empty_text),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 40.dp),
                        style = AppTypography.labelLargeBold
                    )
                }
            }
        }
    }
}
