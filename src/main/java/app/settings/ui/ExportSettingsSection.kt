/*
 * Shows the export entry in settings, choosing one of two layouts from the user's license tier.
 * The tier is read by invoking userType through RecomposeLoginLambda kind 1, which yields true
 * only for LicenseTier.PAID. Paid users get a tappable list row whose tap goes through
 * RecomposeLoginLambda kind 2, which passes the "setting_export_btn" name and onClickExport to
 * trackClick. Everyone else gets a card with a title and an upgrade button that calls
 * onClickPremiumFeature directly. Both layouts switch their container color with the system dark
 * theme.
 */
package app.settings.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose2.safeClickable

/**
 * The modifier is applied to whichever root is drawn, the row or the card, so the caller's sizing
 * or padding lands on the visible layout.
 */
@Composable
fun ExportSettingsContent(
    userType: ValueProvider,
    onClickPremiumFeature: ValueProvider,
    modifier: Modifier,
    onClickExport: ValueProvider
) {
    val isPaidUser by remember {
        // The cast relies on kind 1 returning a Boolean: a userType that returns any tier other
        // than LicenseTier.PAID gives false, and the upgrade card is shown.
        derivedStateOf { RecomposeLoginLambda(userType, 1).invoke() as Boolean }
    }
    // In this branch the parameter onClickExport is shadowed by a remembered RecomposeLoginLambda
    // kind 2 wrapper keyed on it. Taps on the row therefore go through trackClick, and the wrapper
    // is rebuilt only when a different callback instance is passed in.
    if (isPaidUser) {
        // ✅ 유료 사용자: Export 아이템
        val onClickExport =
            androidx.compose.runtime.remember<ValueProvider>(onClickExport) { RecomposeLoginLambda(onClickExport, 2) }
        ListItem(
            headlineContent = { Text(stringResource(R.string.export_records)) },
            modifier = modifier
                .safeClickable { onClickExport.invoke() }
                .fillMaxWidth(),
            trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
            colors = ListItemDefaults.colors(
                containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else Color.White
            )
        )
        // Returning early keeps the upgrade card from also being drawn below the export row for
        // paid users.
        return
    }

    // ✅ 유료 사용자가 아니면: 업그레이드 안내 카드
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSystemInDarkTheme()) Color(0xFF393B47) else Color.White
        )
    ) {
        // The 24dp vertical padding and 16dp spacing lay out the title and button as a centered
        // stack inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.premium_upgrade_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            // Unlike the export row, this button calls onClickPremiumFeature without any tracking
            // wrapper.
            Button(
                onClick = { onClickPremiumFeature.invoke() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF0AB2DF),
                    contentColor = Color.White
                ),
            ) {
                Text(
                    text = stringResource(R.string.premium_upgrade_button),
                    maxLines = 1
                )
            }
        }
    }
}
