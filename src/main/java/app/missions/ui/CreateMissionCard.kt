package app.missions.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The card offering a first mission for the selected day; its button runs onClickCreateMission unless disabled. */
@Composable
fun showCreateMissionCard(onClickCreateMission: () -> Unit, disabled: Boolean) {
    // The card always uses padding 16 and 0.
    Card(
        Modifier.padding(horizontal = 16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(4292603892L)),
    ) { MissionCardContent(onClickCreateMission, disabled) }
}
