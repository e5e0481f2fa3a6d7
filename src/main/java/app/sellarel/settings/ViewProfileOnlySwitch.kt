package app.sellarel.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fenvarex.appdetox.qualitytime.R

/**
 * The "profiles only" switch above the take-a-break list: on, the list shows the break profiles
 * without their scheduled breaks. [onClick] gives the switch's state (PaddedLazyItem hands the
 * state's getter); a tap on the row or on the switch passes the flipped state to [onCheckedChange].
 */
@Composable
fun ViewProfileOnlySwitch(modifier: Modifier, onClick: () -> Any?, onCheckedChange: (Boolean) -> Unit) {
    val checked = onClick() as Boolean
    Row(
        modifier.fillMaxWidth().clickable { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.view_profile_only))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
