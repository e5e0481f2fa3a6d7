/*
 * Draws one horizontal row: a 32 dp circular badge, coloured for the current theme, that holds the
 * lock profile's icon, followed by the profile's name as a label. A null profile, a missing icon
 * or the IconType.None icon leaves the badge as an empty coloured circle. A null profile shows an
 * empty label.
 */
package app.sellarel.ui

import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.SellaRelWithLocks
import app.theme.AppTypography
import app.ui.compose2.toImageVector
import app.lock.model.IconType

/**
 * Row showing the lock profile's icon in a round badge, followed by the profile's name.
 */
@Composable
fun MutedNotificationRow(
    isDarkTheme: Boolean,
    profile: SellaRelWithLocks?,
) {
    // Badge and label are separated by a fixed 8 dp gap.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The fixed size and circular background belong to the Column, so the badge keeps its size
        // and colour whether or not an icon is drawn inside it.
        Column(
            Modifier
                .size(32.dp)
                .background(
                    if (isDarkTheme) Color(0xFF46BEE2) else Color(0xFF0084BC),
                    CircleShape
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // This is null when the profile, its sellaRel or its icon is null. It is also null
            // when the icon converts to the same vector as IconType.None, so the None choice
            // counts as having no icon.
            val icon =
                profile?.sellaRel?.icon?.toImageVector()
                    ?.takeIf { it != IconType.None.toImageVector() }
            if (icon != null) {
                Icon(
                    icon,
                    contentDescription = icon.name,
                    Modifier.padding(4.dp),
                    tint = MaterialTheme.colorScheme.surface
                )
            } else {
                // With no icon, this Spacer fills the 32 dp badge, so only the plain coloured
                // circle shows.
                Spacer(modifier = Modifier.fillMaxSize())
            }
        }
        // A default profile without a name is shown with a placeholder text
        val text =
            if (profile?.sellaRel?.isDefault == true && profile.sellaRel.name.isEmpty()) {
                // Every other case shows the name unchanged. A non-default profile with an empty
                // name therefore gets an empty label, and a null profile falls back to "".
                stringResource(R.string.no_profile_assigned)
            } else profile?.sellaRel?.name ?: ""
        Text(
            text,
            style = AppTypography.labelMediumMedium,
        )
    }
}
