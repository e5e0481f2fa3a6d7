/*
 * Shows a screen where the user picks a duration mode from a preset card or a custom card, sets
 * hours and minutes in custom mode, and confirms. All state lives inside invoke. The picker
 * states, a remaining-millisecond holder and a saveable mode state are shared by helper
 * composables and by click actions that are built once per key. The confirm action hands the mode
 * and the remaining time on toward onConfirm. A dialog from the viewModel is drawn over the
 * content while shouldShowDialog is true.
 */
package app.action

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.R
import app.ui.compose2.AppAlertDialog
import app.ui.compose2.EmptyDefaults
import app.ui.compose2.rememberPickerState
import app.viewmodel.DurationMode
import kotlinx.collections.immutable.toImmutableList

/**
 * Content of the time range screen, laid out inside the given inner padding:
 * a preset card, a custom card with hour and minute pickers, and a confirm button.
 */
class TimeRangeScreen(
    val viewModel: EmptyDefaults,
    val containerColor: Long,
    val selected: MutableState<Boolean>,
    val onConfirm: (Long) -> Unit,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The caller's padding is applied first and the 24 dp side inset is added to it.
        // SpaceAround spreads the free height around every child, and the empty spacers at the top
        // and bottom count as children in that spread.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 24.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
        ) {
            // Starts at 0 and is the one holder seen by the sync effect, the custom card and the
            // confirm action. Plain remember resets it when the screen leaves composition.
            val remainingMillis = remember { mutableLongStateOf(0L) }
            // Hours run from 0 to 23 and minutes from 0 to 59, each starting at the first entry,
            // so a fresh screen shows 0 h 0 min.
            val hourState = rememberPickerState((0..23).toList().toImmutableList(), 0)
            val minuteState = rememberPickerState((0..59).toList().toImmutableList(), 0)
            // rememberSaveable keeps this across recreation, unlike the plain remember above. The
            // cast is not checked at run time because the type argument is erased.
            @Suppress("UNCHECKED_CAST")
            val selectedMode = rememberSaveable(init = ScreenAction(0)) as MutableState<DurationMode>
            // A single State whose value follows the theme's onBackground color, so both border
            // remember blocks key on it and rebuild when the theme changes.
            val borderColor = rememberUpdatedState(MaterialTheme.colorScheme.onBackground)

            val syncEffect = remember(hourState, minuteState) {
                RemainingTimeEffect(hourState, minuteState, remainingMillis, null)
            }
            // With Unit as key, the effect starts once on entering composition and is not
            // restarted if syncEffect is rebuilt. It is cancelled when the screen leaves.
            LaunchedEffect(Unit, syncEffect)

            Spacer(Modifier)
            Text(
                stringResource(R.string.settings_dialog_days_today),
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(stringResource(R.string.settings_dialog_days_description))

            val presetColors = CardDefaults.cardColors(containerColor = Color(containerColor))
            val presetBorder = remember(borderColor.value) { BorderStroke(1.dp, borderColor.value) }
            val presetElevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            // The preset and custom cards build the same action type and differ only in the
            // integer passed. Keying on selectedMode keeps one lambda instance across
            // recompositions.
            val presetClick = remember(selectedMode) { SelectModeAction(0, selectedMode) }
            Card(
                onClick = presetClick,
                colors = presetColors,
                elevation = presetElevation,
                border = presetBorder,
            ) {
                DurationOptionContent(selectedMode, 0, containerColor)
            }

            Column {
                // zIndex 1 draws this card above its siblings in the inner Column where they
                // overlap.
                val customModifier = Modifier.zIndex(1f)
                // Unlike the preset card, this color reads the external selected flag, so a change
                // to it recomposes the card.
                val customColors = CardDefaults.cardColors(
                    containerColor = if (selected.value) Color.DarkGray else Color.White,
                    contentColor = LocalContentColor.current,
                )
                val customBorder = remember(borderColor.value) { BorderStroke(1.dp, borderColor.value) }
                val customElevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                val customClick = remember(selectedMode) { SelectModeAction(1, selectedMode) }
                Card(
                    onClick = customClick,
                    modifier = customModifier,
                    colors = customColors,
                    elevation = customElevation,
                    border = customBorder,
                ) {
                    CustomDurationContent(containerColor, remainingMillis, selectedMode)
                }

                // The row keeps 40 percent of the available height even while the pickers are
                // hidden, so the confirm row does not move when the mode changes.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.4f),
                ) {
                    if (selectedMode.value == DurationMode.Custom) {
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(
                                containerColor = if (isSystemInDarkTheme()) Color(0xFF1D1D25) else Color(0xFFF4F5F8),
                            ),
                        ) {
                            DurationPickers(hourState, minuteState)
                        }
                    }
                }
            }

            Row {
                val buttonModifier = Modifier.fillMaxWidth()
                val buttonColors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0AB2DF))
                // remainingMillis is captured as the state holder rather than as a number, so the
                // action is not rebuilt when the time changes.
                val confirmClick = remember(selectedMode, onConfirm) {
                    ConfirmAction(0, onConfirm, selectedMode, remainingMillis)
                }
                Button(
                    onClick = confirmClick,
                    modifier = buttonModifier,
                    colors = buttonColors,
                ) {
                    ConfirmButtonLabel()
                }
            }
            Spacer(Modifier)
        }

        // Checked each time this function recomposes. It sits after the Column, so the dialog is
        // composed on top of the content.
        if (viewModel.shouldShowDialog()) {
            // Only the title, text and confirm slots get content. The other slots are null and the
            // final flag is false.
            AppAlertDialog(
                ScreenAction(18),
                { TimeRangeDialogTitle() },
                { TimeRangeDialogText() },
                null,
                null,
                null,
                { TimeRangeDialogConfirm() },
                null,
                false,
            )
        }
    }
}
