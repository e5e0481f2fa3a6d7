/*
 * Draws the header above an app list. While search is active it shows a full-width text field,
 * bound to the shared query state, with a divider under it. Otherwise it shows a count label for
 * the list. Both branches read caller-owned state, so toggling searchActive or editing the list
 * recomposes this header.
 */
package app.sellarel.ui

import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.isSystemInDarkTheme
import app.theme.AppTypography

@Composable
fun AppSearchHeader(
    appList: SnapshotStateList<Pair<String, String>>,
    searchActive: MutableState<Boolean>,
    query: MutableState<String>,
) {
    // The caller owns searchActive, so opening or closing search happens outside this function.
    if (searchActive.value) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Each keystroke writes query.value, which recomposes this field and anything else
            // reading the same state.
            BasicTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.merge(
                    TextStyle(color = MaterialTheme.colorScheme.onSurface)
                ),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface)
            )
            // Padding on an empty Spacer adds vertical gap, keeping the divider off the text.
            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            // The divider colour is chosen from isSystemInDarkTheme, not from the Material colour
            // scheme used for the text and cursor.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = if (isSystemInDarkTheme()) Color(0xFF9D9EA6) else Color(0xFFF0F2F3)
            )
        }
    } else {
        // An empty list shows the no-apps string; otherwise the size comes first, for example 3
        // entries give "3" plus the apps label.
        Text(
            text = if (appList.isEmpty()) stringResource(R.string.no_apps_title)
            else "${appList.size} ${stringResource(R.string.apps_label)}",
            style = AppTypography.labelSmallMedium
        )
    }
}
