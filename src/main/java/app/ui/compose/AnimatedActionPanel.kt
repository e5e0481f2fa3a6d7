/*
 * Shows, only when the visibility flag is true, an expanding panel for one usage alert with hour
 * and minute wheels and two buttons. The wheels start from the alert's value, split into hours and
 * minutes. A launched effect copies every wheel change back into a remembered duration state. The
 * outlined button passes the unchanged alert to onToggle. The filled button gets a
 * ConfirmAlertAction built from the callbacks, the dialog flags and that duration state.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import picker.TimeWheelPicker
import picker.rememberListTracker
import app.model.UsageAlert

/**
 * Gathers every input the panel needs so that the composable body can take only the animation
 * scope; callers build an instance and then call it like a function.
 */
class AnimatedActionPanel(
    private val isVisible: Boolean?,
    private val usageInfo: UsageAlert,
    private val lazyScope: LazyItemScope,
    private val onToggle: (UsageAlert) -> Unit,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val dailyAlertEnabled: String,
    private val onClickUsageAlert: () -> Unit,
    private val onChangeEnablement: (UsageAlert) -> Unit,
    private val snackbarState: SnackbarHostState,
    private val showDrawOverlayDialog: MutableState<Boolean>,
    private val showConfirmDialog: MutableState<Boolean>,
) {

    /**
     * Being an operator, an instance is called directly as panel(scope) inside an animated
     * visibility block.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A null flag is treated like false, so the panel renders nothing.
        if (isVisible == true) {
            Column(
                modifier = remember { Modifier.animateContentSize() }
            ) {
                // Keyed on usageInfo, so a different alert resets the duration to its value, while
                // recompositions for the same alert keep the value the wheels wrote. The value is
                // read as total minutes.
                val maxDuration = remember(usageInfo) { mutableLongStateOf(usageInfo.value) }
                // The starting hour index is value / 60; for a value of 135 the hour wheel starts
                // at index 2.
                val hours =
                    rememberListTracker((0..23).toList(), (maxDuration.longValue / 60).toInt())
                // The starting minute index is value % 60; for 135 this is 15, so the wheels show
                // 2 and 15.
                val minutes =
                    rememberListTracker((0..59).toList(), (maxDuration.longValue % 60).toInt())
                // This restarts whenever the duration state or a wheel changes and keeps
                // maxDuration in step with both wheels.
                LaunchedEffect(hours, minutes, maxDuration) { countdownTicker(hours, minutes, maxDuration) }

                // fillParentMaxHeight comes from LazyItemScope, which is why the lazy scope is
                // kept; it limits the wheels to 30 percent of the parent list's height.
                TimeWheelPicker(
                    with(lazyScope) { Modifier.fillParentMaxHeight(0.3f) },
                    hours,
                    minutes
                )

                // Both buttons use weight 1f, so they split the row width equally after the 8 dp
                // gap.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .padding(horizontal = 32.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Passes the alert as it arrived, not the duration chosen on the wheels.
                    OutlinedButton(
                        onClick = {
                            onToggle(usageInfo)
                        },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = MaterialTheme.colorScheme.outline,
                            contentColor = Color.White
                        ),
                        // no visible border in dark theme
                        border = BorderStroke(
                            if (!isSystemInDarkTheme()) 1.dp else 0.dp,
                            MaterialTheme.colorScheme.outline
                        ),
                        content = ActionPanelLabels.outlinedLabel
                    )
                    // Receives the MutableLongState itself rather than its current number, so it
                    // holds the same state object the effect above keeps updating.
                    Button(
                        onClick = ConfirmAlertAction(
                            context,
                            coroutineScope,
                            usageInfo,
                            onChangeEnablement,
                            snackbarState,
                            dailyAlertEnabled,
                            onClickUsageAlert,
                            maxDuration,
                            showDrawOverlayDialog,
                            showConfirmDialog
                        ),
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF0AB2DF),
                            contentColor = Color.White
                        ),
                        content = ActionPanelLabels.filledLabel
                    )
                }
            }
        }
    }
}
