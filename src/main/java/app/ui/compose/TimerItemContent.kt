/*
 * Draws one timer row in a lazy list: a header with an expand arrow, the formatted duration with
 * an enabled switch, and, when expanded, hour and minute wheels with cancel and confirm buttons.
 * Whether a row is expanded lives in the caller's map from selectionMapProvider, keyed by alert
 * id. Alert data is read fresh through stateProvider at each use. Each edit goes out as a copied
 * alert through onToggle, followed by a success snackbar launched in scope. Wheel edits stay in a
 * local draft until confirm.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.model.Alerts
import app.ui.components.TimeWheelPicker
import app.ui.components.ToggleSwitch
import app.ui.components.rememberPickerState
import app.util.formatDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TimerItemContent(
	private val stateProvider: () -> Alerts.Alert,
	private val selectionMapProvider: () -> MutableMap<Long, Boolean>,
	private val actionProvider: () -> TimerActionProvider,
	private val context: Context,
	private val expandedState: MutableState<Boolean>,
	private val pendingState: MutableState<Boolean>,
	private val onToggle: (Alerts.Alert) -> Unit,
	private val scope: CoroutineScope,
	private val snackbarHostState: SnackbarHostState,
	private val success: String,
	private val failureState: MutableState<Boolean>,
) {
	@OptIn(ExperimentalFoundationApi::class)
	@Composable
	fun Content(lazyItemScope: LazyItemScope) {
		with(lazyItemScope) {
			// animateItemPlacement needs the LazyItemScope receiver, which is why Content takes
			// the scope and wraps its body in with.
			Column(modifier = Modifier.animateItemPlacement()) {
				val id = stateProvider().id
				// An id missing from the map counts as collapsed, because only an explicit true
				// expands the row.
				val isSelected = selectionMapProvider()[id] == true

				ListItem(
					headlineContent = { Text(stringResource(R.string.timer_title)) },
					trailingContent = {
						// Expands or collapses the item
						IconButton(onClick = { selectionMapProvider()[id] = !isSelected }) {
							Icon(
								if (isSelected) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
								contentDescription = null,
							)
						}
					},
					colors = ListItemDefaults.colors(containerColor = Color.Transparent),
				)

				// Duration and enabled switch
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.padding(bottom = 8.dp),
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.CenterVertically,
				) {
					// Minutes are turned into milliseconds for formatDuration, e.g. 90 minutes
					// gives 90 * 60 * 1000 = 5,400,000 ms.
					Text(
						formatDuration(stateProvider().minutes * 60 * 1000),
						modifier = Modifier.padding(start = 16.dp),
					)
					val enabled = stateProvider().enabled
					val timer = stateProvider()
					// The callback is rebuilt only when the alert or onToggle changes. It copies
					// the alert read at that recomposition, replacing just enabled.
					val onCheckedChange = remember(timer, onToggle) {
						{ checked: Boolean ->
							onToggle(timer.copy(enabled = checked))
							scope.launch { snackbarHostState.showSnackbar(success) }
							// Makes the lambda return Unit rather than the Job from launch.
							Unit
						}
					}
					ToggleSwitch(
						checked = enabled,
						onCheckedChange = onCheckedChange,
						modifier = Modifier.padding(end = 27.dp),
					)
				}

				// Remembered so the same size animation is reused across recompositions, letting
				// the row animate as the picker section appears or disappears.
				val animatedModifier = remember { Modifier.animateContentSize() }
				Row(modifier = animatedModifier) {
					if (isSelected) {
						Column {
							// Keyed on the provider instance, so the draft is seeded from the
							// alert only when the section is composed or the provider changes.
							// Later alert updates do not reset the open wheels.
							val minutesState = remember(stateProvider) { mutableLongStateOf(stateProvider().minutes) }
							// The wheels start from the draft total, e.g. 135 minutes gives hour
							// 135 / 60 = 2 and minute 135 % 60 = 15.
							val hourState = rememberPickerState((0..23).toList(), (minutesState.longValue / 60).toInt())
							val minuteState = rememberPickerState((0..59).toList(), (minutesState.longValue % 60).toInt())
							// Keyed on Unit, the collector starts once each time this section
							// enters composition. It rewrites the draft on every wheel change,
							// e.g. hour 1 and minute 30 give 90.
							LaunchedEffect(Unit) {
								// Keeps the total minutes in step with both wheels
								snapshotFlow { hourState.selectedItem * 60L + minuteState.selectedItem }
									.collect { minutesState.longValue = it }
							}
							TimeWheelPicker(
								modifier = Modifier.fillParentMaxHeight(0.3f),
								hourState = hourState,
								minuteState = minuteState,
							)

							Row(
								modifier = Modifier
									.fillMaxWidth()
									.padding(bottom = 8.dp)
									.padding(horizontal = 32.dp),
								horizontalArrangement = Arrangement.spacedBy(8.dp),
							) {
								// Cancel only collapses the row; the draft is dropped with the
								// section and the alert is untouched. The border is 1dp in the
								// light theme and 0dp in the dark theme.
								OutlinedButton(
									onClick = { selectionMapProvider()[stateProvider().id] = false },
									modifier = Modifier.weight(1f),
									colors = ButtonDefaults.outlinedButtonColors(
										containerColor = MaterialTheme.colorScheme.outline,
										contentColor = Color.White,
									),
									border = BorderStroke(
										(if (!isSystemInDarkTheme()) 1 else 0).dp,
										MaterialTheme.colorScheme.outline,
									),
								) {
									Text(stringResource(android.R.string.cancel))
								}
								// Confirm copies the latest alert with the wheel total as minutes,
								// sends it through onToggle, collapses the row by that alert's id
								// and shows the success snackbar.
								Button(
									onClick = {
										val current = stateProvider()
										onToggle(current.copy(minutes = minutesState.longValue))
										selectionMapProvider()[current.id] = false
										scope.launch { snackbarHostState.showSnackbar(success) }
									},
									modifier = Modifier.weight(1f),
									colors = ButtonDefaults.buttonColors(
										containerColor = Color(0xFF0AB2DF),
										contentColor = Color.White,
									),
								) {
									Text(stringResource(android.R.string.ok))
								}
							}
						}
					}
				}
			}
		}
	}
}
