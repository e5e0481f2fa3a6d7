/*
 * Draws one lazy-list row with a centred circular button that shows an icon for the current
 * status. The status is a lambda, read when the colour and icon are composed and again inside the
 * click handler. A tap therefore reports the status at the moment of the tap rather than the one
 * that was composed.
 */
package app.sellarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.lock.model.IconType
import app.ui.compose2.ComposeIcons
import app.ui.compose2.SafeClick

internal class AppStatusItem(
    private val status: () -> IconType,
    private val isActive: Boolean,
    private val onClick: (IconType) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The row spans the parent's full width, and the circle takes 24% of that width;
        // aspectRatio makes it square so CircleShape draws a true circle.
        Row(
            modifier = with(item) { Modifier.fillParentMaxWidth(1f) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Circular button whose colour depends on the current status
            val circleModifier = with(item) { Modifier.padding(vertical = 16.dp).fillParentMaxWidth(0.24f) }
                .aspectRatio(1f)
                .background(
                    if (status() == IconType.None) {
                        // IconType.None gets the first pair of colours and any other status gets
                        // the second pair; isActive picks one colour from each pair.
                        if (isActive) Color(0xFF9D9EA6) else Color(0xFF969FAE)
                    } else {
                        if (isActive) Color(0xFF46BEE2) else Color(0xFF0084BC)
                    },
                    CircleShape
                )
            Column(
                modifier = SafeClick.safeClickable(7, circleModifier, { onClick(status()) }, false),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon fills the circle inside 16dp of padding, is tinted with the theme
                // surface colour and uses the vector's name as its content description.
                Icon(
                    imageVector = ComposeIcons.toImageVector(status()),
                    contentDescription = ComposeIcons.toImageVector(status()).name,
                    modifier = Modifier.padding(16.dp).fillMaxSize(),
                    tint = MaterialTheme.colorScheme.surface
                )
            }
        }
    }
}
