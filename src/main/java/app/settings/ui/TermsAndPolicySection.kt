/*
 * Draws the terms-and-policy block of settings as a column: an untappable header row, a
 * terms-of-service row, a thin divider and a privacy-policy row. Each link row builds its click
 * modifier with remember keyed on its callback, so the modifier is rebuilt only when a new
 * callback instance is passed in. Terms taps call onClickTermsOfService directly. Privacy taps go
 * through RecomposeLoginLambda kind 0, which passes "setting_policy_btn" and the callback to
 * trackClick. All rows switch to a dark container color in the system dark theme.
 */
package app.settings.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose2.safeClickable

/***
 * ******************************************************
 * 서비스 약관 + 개인정보처리방침 Link<br></br>
 */
@Composable
fun TermsAndPolicyItems(
    onClickTermsOfService: ValueProvider,
    modifier: Modifier,
    onClickPrivacyPolicy: ValueProvider,
) {
    // The caller's modifier applies only to this column; the rows inside use their own modifiers.
    Column(modifier = modifier.fillMaxWidth()) {
        // The header row has no click modifier and no trailing arrow, so it reads as a section
        // title rather than a link.
        ListItem(
            headlineContent = { Text(stringResource(R.string.info_web)) },
            colors = ListItemDefaults.colors(
                containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else Color.White
            )
        )

        val termsModifier = remember(onClickTermsOfService) {
            Modifier.safeClickable { onClickTermsOfService.invoke() }
        }

        ListItem(
            headlineContent = { Text("이용약관") },
            modifier = termsModifier,
            trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
            colors = ListItemDefaults.colors(
                containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else Color.White
            )
        )

        // The outline color at 10% alpha gives a faint separator that works in either theme.
        val dividerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)

        // The 16dp horizontal inset keeps the divider away from both edges of the list.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = dividerColor
        )

        val privacyModifier = remember(onClickPrivacyPolicy) {
            // A new RecomposeLoginLambda is created on each tap. Its only fields are the callback
            // and kind, so nothing is carried over between taps.
            Modifier.safeClickable { RecomposeLoginLambda(onClickPrivacyPolicy, 0).invoke() }
        }

        ListItem(
            headlineContent = { Text("개인정보처리방침") },
            modifier = privacyModifier,
            trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
            colors = ListItemDefaults.colors(
                containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else Color.White
            )
        )
    }
}
