/*
 * Renders the title slot of a search bar as a composable lambda. While searchEnabled is true, it
 * shows an editable field bound to appNameQuery with a divider below. Otherwise it shows a text
 * label chosen from selectedLabel. Both states are shared with callers such as SearchToggleAction,
 * so flipping searchEnabled there swaps the two views on the next recomposition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R

class AppSearchBarContent(
    private val searchEnabled: MutableState<Boolean>,
    private val appNameQuery: MutableState<String>,
    private val selectedLabel: () -> String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (searchEnabled.value) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every keystroke is written straight into appNameQuery, so readers of that state,
                // such as InstalledAppFilter, see the new query on recomposition. Text and cursor
                // both take onSurface, so they match the theme.
                BasicTextField(
                    value = appNameQuery.value,
                    onValueChange = { appNameQuery.value = it },
                    modifier = Modifier.fillMaxSize(),
                    textStyle = LocalTextStyle.current.merge(
                        TextStyle(color = MaterialTheme.colorScheme.onSurface),
                    ),
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),
                )
                Spacer(Modifier.padding(vertical = 4.dp))
                HorizontalDivider(modifier = Modifier.fillMaxSize())
            }
        } else {
            // selectedLabel is called on every recomposition. An empty result shows the localized
            // select-all string, and any other result shows the fixed text.
            val selectedLabel1 = if (selectedLabel().isEmpty()) {
                stringResource(R.string.pref_break_prof_select_all)
            } else {
                "1 selected"
            }
            Text(text = selectedLabel1)
        }
    }
}
