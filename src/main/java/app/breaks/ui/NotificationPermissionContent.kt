/*
 * Shows a full-height screen: weighted empty space on top and, below it, a card holding a bold
 * title and a body text from string resources. On first composition, and again whenever the
 * enabled flag or the provider object changes, the flag is reported to the provider through
 * onNotificationAccessChanged. The card colour follows the system dark-theme setting, so it
 * recomposes with a different colour when that setting changes.
 */
package app.breaks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lock.model.AuthProvider

/**
 * The layout never reads enabled; the flag only flows into the effect below.
 */
@Composable
fun PermissionRationale(
    enabled: Boolean,
    authProvider: AuthProvider?,
    modifier: Modifier = Modifier
) {
    // Keyed on both values, so the block runs once at first composition and again only when either
    // key changes; recompositions with equal keys do not repeat the call.
    LaunchedEffect(key1 = enabled, key2 = authProvider) {
        authProvider.onNotificationAccessChanged(enabled)
    }
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives this row all the height the card row leaves over, which pushes the card
        // to the bottom; with nothing left over it gets zero height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Fills the weighted row so it takes its share of height while showing nothing.
            Spacer(modifier = Modifier.composed { fillMaxSize() })
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // background comes before padding, so the 24dp vertical padding lies inside the
            // coloured area; in dark theme a fixed colour replaces the theme surface.
            Column(
                modifier = Modifier
                    .background(
                        color =
                            if (isSystemInDarkTheme()) Color(0xFF282B32)
                            else MaterialTheme.colorScheme.surface,
                        shape = RectangleShape
                    )
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                ) {
                    // Looked up by raw numeric resource id; spacedBy(8.dp) on the column separates
                    // it from the body row.
                    Text(
                        text = stringResource(id = 2131952150),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold
                    )
                }
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                ) {
                    Text(text = stringResource(id = 2131952151))
                }
            }
        }
    }
}
