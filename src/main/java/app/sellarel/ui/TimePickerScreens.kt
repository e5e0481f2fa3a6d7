/*
 * Lays out a scheduling card with a bold title and description. Below them, once both the hour and
 * minute states hold content, it shows a wheel picker and a save button. `TimePickerScreen`
 * collects three view model flows and passes their values down, and user changes travel back
 * through `onTimeChanged` and `onClickSave`. Every side effect runs in a `LaunchedEffect` keyed on
 * `Unit`, so each starts once when it enters composition and is cancelled when it leaves.
 */
package app.sellarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.block.ui.ActivityStateCollector
import app.ui.compose2.ContentResult
import app.ui.compose2.LocalComponentActivity
import app.ui.compose2.PickerOrientation
import app.ui.compose2.ResultState
import app.ui.compose2.TimeWheelPicker
import app.ui.compose2.rememberPickerState
import app.viewmodel.ProfileViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the time picker content including hour/minute selectors and controls.
 *
 * @param hour Current hour state.
 * @param minute Current minute state.
 * @param cachedLock Provider for the cached lock.
 * @param onTimeChanged Callback when hour or minute value changes.
 * @param modifier Not applied to the layout.
 * @param onClickSave Callback triggered when save button is clicked.
 */
@Composable
internal fun TimePickerContent(
    hour: ResultState<Int>,
    minute: ResultState<Int>,
    cachedLock: () -> Any?,
    onTimeChanged: (Int, Int) -> Unit,
    modifier: Modifier? = null,
    onClickSave: () -> Unit
) {
    // Runs `BreakTimePopEffect(2, null)` once on first composition, not on recomposition. The cast
    // gives it the suspend `CoroutineScope` receiver type that the `block` parameter requires.
    LaunchedEffect(Unit, block = BreakTimePopEffect(2, null) as suspend CoroutineScope.() -> Unit)

    // The background and border share `MaterialTheme.shapes.medium`, so the fill and outline
    // follow the same corners. The border colour depends on the system theme.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background, shape = MaterialTheme.shapes.medium)
            .border(
                1.dp,
                if (isSystemInDarkTheme()) Color(0xFF969FAE) else Color(0xFF9D9EA6),
                shape = MaterialTheme.shapes.medium)
             ) {

                // Spaces its visible children 40dp apart: the heading block, the picker and the
                // button row.
                Column (
                    verticalArrangement = Arrangement.spacedBy(40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                ) {

                    // Groups the title and description 8dp apart, with horizontal padding that the
                    // picker section does not get.
                    Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {

                Text(
                    text = stringResource(R.string.title_schedule),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )

                Text(
                    text = stringResource(R.string.choose_a_time_you_d_like_to_have_scheduled_breaks),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // The picker and button appear only when both states are `ContentResult`. Any other
            // `ResultState` leaves just the heading visible. The type checks also allow
            // `hour.content` and `minute.content` to be read below.
            if (hour is ContentResult<*> && minute is ContentResult<*>) {
                // Read here because a composition local can only be read during composition, not
                // inside the effect's coroutine below.
                val context = LocalComponentActivity.current

                // Builds the 24 hour entries, 0 to 23, as an immutable list, with `hour.content`
                // as the starting selection.
                val hours = rememberPickerState((0..23).toList().toImmutableList(), hour.content)
                // The 60 minute entries are 0 to 59, starting at `minute.content`.
                val minutes = rememberPickerState((0..59).toList().toImmutableList(), minute.content)

                // Reports every change of the selected hour or minute
                LaunchedEffect(Unit) {
                    // `snapshotFlow` emits only when the pair differs from its last emission. For
                    // example, turning the hour wheel from 9 to 10 while minutes stay at 30 emits
                    // (10, 30), and that pair is passed with `onTimeChanged` to
                    // `BreakTimeSwipeEffect`.
                    snapshotFlow { hours.selectedItem to minutes.selectedItem }
                        .collect { BreakTimeSwipeEffect(onTimeChanged, null).invoke(it, null) }
                }

                // Once the break is saved (or fails), the app goes to the TakeABreak tab and this activity closes.
                LaunchedEffect(Unit) {
                    // The lambda defers reading `cachedLock` until the collector calls it, so it
                    // sees the value current at that moment rather than at launch. The collector's
                    // result is invoked with this effect's scope.
                    ActivityStateCollector({ cachedLock()!! }, context)(this)
                }

                // The formatter pads each value to two digits, so 7 shows as "07" and 12 stays
                // "12".
                TimeWheelPicker(
                    Modifier.size(200.dp),
                    hours,
                    minutes,
                    { value -> value.toString().padStart(2, '0') },
                    PickerOrientation.Vertical,
                    48,
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The row centres the button, which takes 80% of the available width.
                    Button(
                        shape = MaterialTheme.shapes.large,
                        onClick = { onClickSave() },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(.8f),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isSystemInDarkTheme()) Color(0xFF7BD1EA) else Color(0xFF0AB1DF),
                            contentColor = Color.White
                            ),
                    ){
                        Text("")
                    }
                }
            }
        }
    }
}

/**
 * Composable wrapper that wires view model flows with [TimePickerContent].
 */
@Composable
fun TimePickerScreen(
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least `STARTED`, so
    // the latest value is held in state for the content below.
    val hour by viewModel.hoursFlow.collectAsStateWithLifecycle()
    val minute by viewModel.minutesFlow.collectAsStateWithLifecycle()
    // Wrapped in a lambda at the call below, so the content reads whichever value is current when
    // it calls it.
    val cachedLock by viewModel.flagFlow.collectAsStateWithLifecycle()

    // Passes the view model's methods as references, and `modifier` keeps its default.
    TimePickerContent(
        hour = hour,
        minute = minute,
        cachedLock = { cachedLock },
        onTimeChanged = viewModel::onTimeChanged,
        onClickSave = viewModel::onClickSave
    )
}
