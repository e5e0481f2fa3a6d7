package app.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose2.IdleState
import app.ui.compose2.UiState

/**
 * The first-mission page's body (ScaffoldScreens.themedScaffold): the offer to set a mission; its button saves one with
 * the default goal, three hours of device use (onPopBackStack, the page's save), after which the scaffold stores that the
 * page need not show again and leaves it. A spinner shows while the view model is saving.
 */
@Composable
internal fun RecomposeLoginLambda(
    uiState: UiState,
    bg: Color,
    isDarkModeState: State<Boolean>,
    onPopBackStack: (Long) -> Unit,
    contentPadding: PaddingValues,
) {
    Column(
        modifier = Modifier.padding(contentPadding).background(bg).fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val textColor = if (isDarkModeState.value) Color.White else Color.Unspecified
        Text(stringResource(R.string.mission_card_title), color = textColor, style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.mission_card_body), color = textColor)
        if (uiState == IdleState) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { onPopBackStack(3 * 60L) }) { Text(stringResource(R.string.mission_card_action)) }
        }
    }
}
