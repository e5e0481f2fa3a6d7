/*
 * Renders a lock screen's body from a callback-supplied lock and two shared dialog flags. While
 * stateProvider returns a value, it shows an end time for scheduled locks, a square progress area
 * drawn by lockProgress, and a row with end, dial and profile buttons. The profile button carries
 * a tooltip that opens on entry and closes on ON_STOP. Separately, and whether or not the lock
 * body is shown, the first element of showTooltip and of showSecondaryDialog decides whether the
 * confirm dialog or the input dialog is composed. Both dialogs hand their result to onDismiss
 * through helpers.
 */
package app.block.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import app.model.ImmediateLock
import app.model.LockWithProfile
import app.model.ScheduledLock
import app.ui.components.AppAlertDialog
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class BottomBarContent(val resultProvider: () -> LockWithProfile?,
                       val onDismiss: (LockWithProfile?, String) -> Unit,
                       val lifecycleOwner: LifecycleOwner,
                       val stateProvider: () -> Long?,
                       val activity: ComponentActivity,
                       val expanded: Boolean,
                       val startTime: Long,
                       val onStart: () -> Unit,
                       val onStop: () -> Unit,
                       val onEndClick: () -> Unit,
                       val contentOverlay: (Long) -> Unit,
                       val showTooltip: MutableState<Pair<Boolean, Any?>>,
                       val showSecondaryDialog: MutableState<Pair<Boolean, Any?>>) {
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // derivedStateOf turns the nullable value into a Boolean. The body recomposes only when
        // that Boolean flips, not on every change of a snapshot-backed value that stateProvider
        // reads.
        val active = remember {
            derivedStateOf { stateProvider() != null }
        }
        if (active.value) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val buttonColor = MaterialTheme.colorScheme.outline
                // resultProvider is called once per field, so either value is null when it returns
                // null.
                val sellaRel = resultProvider.invoke()?.lockProfilesV2
                val typedLock = resultProvider.invoke()?.typedLock
                // The window class is recomputed on each recomposition, so resizing or rotating
                // switches between the compact and wide layouts.
                val windowSize = calculateWindowSizeClass(activity)
                val compact = WindowWidthSizeClass.Compact == windowSize.widthSizeClass
                Column(
                    modifier = Modifier.weight(1F),
                    verticalArrangement = if (compact) Arrangement.spacedBy(
                        32.dp,
                        Alignment.CenterVertically
                    ) else Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row {
                        if (typedLock is ScheduledLock) {
                            // endTime is read as minutes since midnight on today's date; 1290
                            // gives hour 21 and minute 30. withHour accepts only 0–23, so endTime
                            // must stay below 1440. Seconds carried over from now do not appear in
                            // the SHORT format.
                            var end = ZonedDateTime.now()
                                .withHour((typedLock.endTime / 60).toInt())
                                .withMinute(
                                    (typedLock.endTime % 60).toInt()
                                )
                                .format(
                                    DateTimeFormatter.ofLocalizedTime(
                                        FormatStyle.SHORT
                                    )
                                )
                            Text(text = "Until $end")
                        }
                    }
                    // weight applies in the enclosing Column, so the timer takes the height left
                    // over after the label and button rows.
                    val timerModifier = Modifier.weight(1F)
                    Row(
                        // On compact screens the timer is kept narrower than the screen
                        modifier = (if (compact) timerModifier.widthIn(
                            max = (LocalConfiguration.current.screenWidthDp * 0.7F).dp
                        ) else timerModifier)
                            .aspectRatio(1F, matchHeightConstraintsFirst = true),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The Spacer has no content of its own. Everything visible in it comes
                        // from the modifier built by lockProgress, which composed allows to use
                        // composition.
                        Spacer(
                            modifier = (if (compact) Modifier.fillMaxWidth(0.9F) else Modifier)
                                .aspectRatio(1F)
                                .composed {
                                    lockProgress(expanded, typedLock, stateProvider, buttonColor, startTime)
                                }
                        )
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp)
                    ) {
                        // remember has no key, so one dial Intent is built and reused for as long
                        // as this row stays composed.
                        val contactIntent = remember {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.addCategory((Intent.CATEGORY_DEFAULT))
                            intent
                        }
                        // The dial button is only enabled when some app can handle the intent
                        val enabledContactIntent = remember(activity) {
                            contactIntent.resolveActivity(activity.getPackageManager()) != null
                        }
                        val numberBtnTooltip = rememberTooltipState()
                        // 8dp becomes pixels at the current density, for example 22px at density
                        // 2.75.
                        val tooltipOffset = with(LocalDensity.current) { 8.dp.roundToPx() }
                        // The Unit key makes this run once per entry of the button row into
                        // composition. onStart is therefore not called again on a later ON_START
                        // unless the row leaves and re-enters composition.
                        LaunchedEffect(Unit) {
                            onStart.invoke()
                            numberBtnTooltip.show()
                        }
                        // On every ON_STOP the tooltip is closed before onStop runs. Reopening it
                        // depends on the LaunchedEffect above running again.
                        LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
                            numberBtnTooltip.dismiss()
                            onStop.invoke()
                        }
                        // This button, like the next one, is 56dp and paints a filled
                        // outline-coloured circle behind its icon. The circle is drawn first so
                        // the icon stays on top.
                        IconButton(
                            onClick = { onEndClick.invoke() },
                            modifier = Modifier
                                .size(56.dp)
                                .drawWithContent {
                                    drawCircle(buttonColor)
                                    drawContent()
                                },
                            enabled = typedLock is ImmediateLock,
                        ) {
                            refreshIcon(true)
                        }
                        IconButton(
                            onClick = {
                                if (enabledContactIntent) {
                                    activity.startActivity(contactIntent)
                                }
                            },
                            modifier = Modifier
                                .size(56.dp)
                                .drawWithContent {
                                    drawCircle(buttonColor)
                                    drawContent()
                                },
                            enabled = enabledContactIntent
                        ) {
                            phoneIcon(true)
                        }
                        // With focusable and enableUserInput off, long-press and hover do not open
                        // this tooltip. It appears only through numberBtnTooltip.show() above.
                        TooltipBox(
                            positionProvider = remember { OffsetTooltipPositionProvider(tooltipOffset) },
                            tooltip = {
                                RichTooltip(caretShape = TooltipDefaults.caretShape()) {
                                    Text(
                                        "App updates you with this number.",
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            },
                            state = numberBtnTooltip,
                            focusable = false,
                            enableUserInput = false
                        ) {
                            ProfileButton(buttonColor, sellaRel, typedLock, contentOverlay)
                        }
                    }
                }
            }
        }
        // Only the Boolean in the pair controls visibility. The second element is passed through
        // untouched, and dismissal uses copy to keep it.
        if (showTooltip.value.first) {
            val typedLock = resultProvider.invoke()?.typedLock
            // Keyed on Unit inside this branch, the effect fires each time the dialog enters
            // composition, that is, each time the flag turns true.
            LaunchedEffect(Unit) {
                onConfirmDialogShown(typedLock)
            }
            // Width follows the dialog's content rather than the platform default, since
            // usePlatformDefaultWidth is false.
            AppAlertDialog(
                onDismissRequest = {
                    showTooltip.value = showTooltip.value.copy(first = false)
                },
                title = { ConfirmDialogTitle() },
                text = { ConfirmDialogText() },
                confirmButton = {
                    ConfirmDialogButton(typedLock, onDismiss, resultProvider, showTooltip, showSecondaryDialog)
                },
                dismissButton = {
                    DismissDialogButton(typedLock, showTooltip)
                },
                properties = DialogProperties(usePlatformDefaultWidth = false)
            )
        }
        // This dialog is composed independently of the confirm dialog, so both flags being true
        // shows both.
        if (showSecondaryDialog.value.first) {
            val typedLock = resultProvider.invoke()?.typedLock
            LaunchedEffect(Unit) {
                onInputDialogShown(typedLock)
            }
            // The text state lives inside this branch and is forgotten when the dialog closes, so
            // each reopening starts from an empty string.
            val inputText = remember { mutableStateOf("") }
            LaunchedEffect(Unit) {
                // The observer gets the same flag and text state the dialog uses, plus onDismiss
                // and resultProvider, so it can react to what is typed while the dialog is open.
                observeInputDialog(lifecycleOwner, showSecondaryDialog, inputText, onDismiss, resultProvider)
            }
            // Tapping outside is ignored. Only back press or other dismiss requests clear the
            // flag, again keeping the pair's second element.
            AppAlertDialog(
                onDismissRequest = {
                    showSecondaryDialog.value = showSecondaryDialog.value.copy(first = false)
                },
                title = { InputDialogTitle() },
                text = { InputDialogText(expanded, inputText) },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = false
                )
            )
        }
    }

}
