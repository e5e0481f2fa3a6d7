/*
 * Renders one timer card inside a lazy list as a toggleable header, then either a read-only
 * summary of the alert or, while checked, an inline editor with hour and minute spinners and two
 * buttons. The checked MutableState decides which lower section is composed. The header's toggle
 * handler, the delete button and the save action all receive it. The editor keeps its selection in
 * a plain LongRef that a launched collector and the save action share, so the value survives
 * recomposition without triggering one.
 */
package app.usage.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose.SettingsEventHandler
import app.ui.compose2.SpinnerSelectorRow
import app.ui.compose2.SwitchWidgets
import app.ui.compose2.rememberState
import app.ui.screens.NavigationLambda
import app.model.UsageAlert
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Takes every value and callback the card needs as constructor properties so the caller can build
 * one instance per card and invoke it; checked, editing, resultState and pendingAction are shared
 * MutableStates handed on to the handlers built below, and checked is read back here on each
 * recomposition.
 */
class TimerCardContent(
    val context: Context,
    val checked: MutableState<Boolean>,
    val editing: MutableState<Boolean>,
    val resultState: MutableState<TimerResult>,
    val icon: ImageVector,
    val timer: UsageAlert?,
    val onCheckedChange: (Boolean) -> Unit,
    val onTimerAction: (UsageAlert) -> Unit,
    val scope: CoroutineScope,
    val label: String,
    val snackbarHostState: SnackbarHostState,
    val timerProvider: () -> UsageAlert?,
    val itemScope: LazyItemScope,
    val onDelete: (UsageAlert?) -> Unit,
    val containerColor: Color,
    val onReset: () -> Unit,
    val onEdit: (UsageAlert) -> Unit,
    val pendingAction: MutableState<UsageAlert?>
) {

    /**
     * Emits three stacked pieces in order: the header item, the summary row and the editor row; at
     * most one of the last two has content at a time, because they test checked.value in opposite
     * ways.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The headline is empty, so the item is mainly a tap target whose toggle value mirrors
        // checked.value.
        ListItem(
            headlineContent = { },
            modifier = Modifier.toggleable(
                value = checked.value,
                onValueChange = remember(context) {
                    // Keyed only on context, so the handler is built once per context and keeps
                    // the checked, editing and resultState objects it first received.
                    NavigationLambda(context, checked, editing, resultState)
                }
            ),
            colors = ListItemDefaults.colors(
                containerColor = Color.h
            ),
            leadingContent = IconWithSizeContent(context),
            trailingContent = ImageVectorIcon(icon),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null timer with checked false leaves this row empty; an existing timer is
            // summarised only while the editor is closed.
            if (timer != null && !checked.value) {
                // Splits timer.value into quotient and remainder by 60; for example 125 gives 2
                // and 5, and 45 gives 0 and 45.
                val minutes = timer.value / 60
                val remainingSeconds = timer.value % 60
                // Values of 60 or more pass both parts to the two-argument format (125 → 2, 5);
                // smaller values pass only the remainder, so a zero quotient is never shown.
                val timeText = if (timer.value >= 60) {
                    stringResource(id = R.string.to_max_format, minutes, remainingSeconds)
                } else {
                    stringResource(id = R.string.to_min_format, remainingSeconds)
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The divider is inset 16 dp on the left and 25 dp on the right, matching the
                    // padding of the text column and of the switch below.
                    HorizontalDivider(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 25.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.padding(start = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon has an empty label and is tinted with a theme color at
                                // 40% alpha.
                                AppIconView(modifier = Modifier.size(16.dp), id = R.drawable.ic_timer, label = "",
                                    filter = ColorFilter.tint(MaterialTheme.colorScheme.A.copy(alpha = 0.4f))
                                )
                                Text(text = timeText, style = MaterialTheme.typography.j)
                            }
                        }
                        // The switch reflects timer.enabled, and its change handler is a
                        // SettingsEventHandler built from the alert, the action callback, the
                        // class's scope, the snackbar host, the label and resultState.
                        SwitchWidgets.SwitchItem(
                            timer.enabled,
                            remember(context, timer, onTimerAction, scope, label) {
                                SettingsEventHandler(
                                    context,
                                    timer,
                                    onTimerAction,
                                    this@TimerCardContent.scope,
                                    snackbarHostState,
                                    label,
                                    resultState
                                )
                            },
                            modifier = Modifier.padding(end = 25.dp)
                        )
                    }
                }
                // This runs during every composition that takes this branch, not in response to a
                // user event.
                onCheckedChange(true)
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // While this branch stays composed, the unkeyed remember keeps the first value, so
            // later changes to timer do not reset it; closing the editor drops the ref and cancels
            // the collector, and reopening starts again from the timer's value.
            if (checked.value) {
                // Selected total in minutes, starting from the timer's value or 90
                val spinnerState = remember { Ref.LongRef().apply { element = timer?.value ?: 90L } }
                LaunchedEffect(timer?.value) {
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    HorizontalDivider(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 25.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // hoursList offers 0 to 23 and minutesList 0 to 59, so both spinners start
                        // from zero.
                        val hoursList = (0..23).toList().toImmutableList()
                        val providedTimer: UsageAlert? = timerProvider.invoke()
                        // Starting positions come from timerProvider rather than timer, and fall
                        // back to 90 when it returns null; 90 gives 1 for the hours spinner and 30
                        // for the minutes spinner.
                        val initialTotalMinutes = (providedTimer?.value ?: 90L).toInt()
                        val rememberState = hoursList.rememberState(initialTotalMinutes / 60)
                        val minutesList = (0..59).toList().toImmutableList()
                        val providedTimer2: UsageAlert? = timerProvider.invoke()
                        val initialTotalMinutes2 = (providedTimer2?.value ?: 90L).toInt()
                        val rememberState2 = minutesList.rememberState(initialTotalMinutes2 % 60)
                        // Keyed on Unit, so the collector starts once when the editor enters
                        // composition and runs in the effect's scope until it leaves. It receives
                        // both spinner states and the shared spinnerState ref.
                        LaunchedEffect(Unit) {
                            CollectUsageSuspend(rememberState, rememberState2, spinnerState).invoke(this)
                        }
                        // The same two state objects given to the collector drive this row, and
                        // its modifier comes from the lazy item scope.
                        SpinnerSelectorRow(
                            with(itemScope) { Modifier.a(0.6f) },
                            rememberState,
                            rememberState2
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Delete passes the possibly null timer to onDelete, then clears checked,
                        // which closes the editor. In dark theme the button has a fixed container
                        // color and a zero-width border. In light theme it gets a 1 dp border at
                        // 20% alpha.
                        OutlinedButton(
                            onClick = { onDelete(timer); checked.value = false },
                            modifier = Modifier.weight(1f, fill = true)
                                .padding(start = 24.dp),
                            colors = ButtonDefaults.d(if (isSystemInDarkTheme()) Color(0xFF60636A) else Color.h, MaterialTheme.colorScheme.q),
                            border = BorderStroke(
                                width = if (isSystemInDarkTheme()) 0.dp else 1.dp,
                                brush = SolidColor(MaterialTheme.colorScheme.A.copy(alpha = 0.2f))
                            ),
                            content =
                            ButtonLabel(
                                timer = timer
                            )
                        )

                        // Both buttons use weight 1f, so they split the width left after this
                        // spacer equally.
                        Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                        // Save behaviour is delegated to SaveAlertAction. It receives the ref
                        // itself rather than its current element, so it can read the selection at
                        // click time. It also gets checked, pendingAction and resultState,
                        // alongside the reset, edit and snackbar dependencies.
                        Button(
                            onClick = SaveAlertAction(
                                timer,
                                spinnerState,
                                onReset,
                                context,
                                onEdit,
                                scope,
                                checked,
                                snackbarHostState,
                                label,
                                pendingAction,
                                resultState
                            ), modifier = Modifier.weight(1f, fill = true)
                                .padding(end = 24.dp),
                            colors = ButtonDefaults.a(
                                containerColor,
                                Color.e_2
                            ),
                            content = { }
                        )
                    }
                    // This spacer adds vertical space below the buttons before the card ends.
                    Spacer(modifier = Modifier.padding(vertical = 8.dp))
                }
            }
        }
    }
}
