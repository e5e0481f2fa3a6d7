/*
 * Shows an item as a 32 dp colored circle holding its icon, followed by a text label. The circle
 * color has four cases: whether itemProvider returns an item, crossed with isOn. The icon is drawn
 * only when the item's icon converts to a vector different from the one for IconType.None;
 * otherwise a spacer fills the circle. itemProvider is called again at each use, so every read
 * sees its current value.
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
import app.theme.AppTypography
import app.model.SellaRel
import app.lock.model.IconType
import app.ui.compose2.toImageVector

@Composable
fun ItemIconLabel(itemProvider: () -> SellaRel?, isOn: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .size(32.dp)
                .background(
                    (if (itemProvider() != null) {
                        // An item is present here, and isOn picks between the two colors of this
                        // branch; the else branch below covers a null item.
                        if (isOn) Color(0xFF46BEE2) else Color(0xFF0084BC)
                    } else {
                        if (isOn) {
                            Color(0xFF9D9EA6)
                        } else {
                            Color(0xFF969FAE)
                        }
                    }), shape = CircleShape
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val vector =
                itemProvider()?.icon?.let { it.toImageVector() }
            // An icon that converts to the same vector as IconType.None counts as no icon, so the
            // spacer branch is taken.
            val iconVector = vector
                ?.takeIf { it != IconType.None.toImageVector() }
            if (iconVector != null) {
                Icon(
                    imageVector = iconVector,
                    contentDescription = iconVector.name,
                    tint = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(4.dp)
                )
            } else {
                // With no icon, the spacer fills the fixed-size circle so it still shows as a
                // plain colored dot.
                Spacer(modifier = Modifier.fillMaxSize())
            }
        }
        // A default profile without a name shows the default-profile label
        val label = if (itemProvider()?.isDefault == true && itemProvider()?.name.isNullOrEmpty()) {
            stringResource(R.string.name_default_profile)
        } else {
            // Example: a default item with a null or empty name gets name_default_profile; a
            // non-default item named "" yields "", not null, so the text is empty; a null item or
            // a null name falls through the elvis to new_profile.
            itemProvider()?.name
        } ?: stringResource(R.string.new_profile)
        Text(
            label,
            style = AppTypography.bodyMedium
        )
    }
}
