package app.block.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.R
import app.model.BreakProcess
import app.model.LockWithProfile
import app.model.SellaRel
import app.sellarel.ui.ItemIconLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The block screen's three parts that LockScreenScaffold names; its body is BottomBarContent, whose helpers
// no other file holds follow.

/** The break profile over the block screen, as its card on the take-a-break tab shows it (icon and name, Default's too). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BlockTopAppBar(containerColor: Color, lockWithProfile: () -> LockWithProfile?, isDarkTheme: Boolean) {
    CenterAlignedTopAppBar(
        title = { lockWithProfile()?.lockProfilesV2?.let { profile -> ItemIconLabel({ profile }, isDarkTheme) } },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = containerColor),
    )
}

/** The stop button; it opens the exit confirmation (the first flag of permittedAppsDialogState). */
@Composable
internal fun BlockBottomBar(
    permittedAppsDialogState: MutableState<Pair<Boolean, Long?>>,
    lockWithProfile: () -> LockWithProfile?,
    isDarkTheme: Boolean,
) {
    LockWithProfileRow(
        isCircular = isDarkTheme,
        lockWithProfile = lockWithProfile,
        onShowConfirmExitDialogChange = { permittedAppsDialogState.value = permittedAppsDialogState.value.copy(first = it) },
    )
}

/**
 * The block screen's body, BottomBarContent: the time left in a ring, restart, dial and the profile's
 * permitted apps; the exit confirmation (permittedAppsDialogState) and the profile's exit penalty
 * (confirmExitDialogState: its time in ms), waited out with the screen open before the break ends.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun BlockScreenContainer(
    innerPadding: PaddingValues,
    lockWithProfile: () -> LockWithProfile?,
    onTimerFinished: (Boolean, LockWithProfile) -> Unit,
    lifecycleOwner: LifecycleOwner,
    isPreview: () -> Boolean,
    activity: ComponentActivity,
    isDarkTheme: Boolean,
    accentColor: Color,
    isShowPermittedApps: () -> Boolean,
    onDismissPermittedAppsTooltip: () -> Unit,
    onResetTime: () -> Unit,
    onClickPermittedApps: (Long) -> Unit,
    permittedAppsDialogState: MutableState<Pair<Boolean, Long?>>,
    confirmExitDialogState: MutableState<Pair<Boolean, Long>>,
    lockPeriods: () -> Long = { -1L },
) {
    BottomBarContent(
        resultProvider = lockWithProfile,
        onDismiss = { lock, _ -> lock?.let { onTimerFinished(true, it) } },
        lifecycleOwner = lifecycleOwner,
        // the time left, once known
        stateProvider = { lockPeriods().takeIf { it >= 0L } },
        activity = activity,
        expanded = isDarkTheme,
        startTime = accentColor.value.toLong(),
        onStart = {},
        onStop = onDismissPermittedAppsTooltip,
        onEndClick = onResetTime,
        contentOverlay = onClickPermittedApps,
        showTooltip = permittedAppsDialogState as MutableState<Pair<Boolean, Any?>>,
        showSecondaryDialog = confirmExitDialogState as MutableState<Pair<Boolean, Any?>>,
    ).invoke(innerPadding)
}

/** The block screen's tooltip placement: right-aligned below its anchor. */
internal typealias OffsetTooltipPositionProvider = AnchoredPopupPositioner

/**
 * The tooltip caret's drawing (TooltipCaretContent's CaretDrawer) under the tooltip's content; [draw] gets the
 * anchor's coordinates, which the tooltip's layout hands over (material3 1.4 hides TooltipScope's own drawCaret).
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun TooltipScope.drawCaret(draw: (CacheDrawScope, LayoutCoordinates?) -> DrawResult): Modifier {
    var anchor: LayoutCoordinates? = null
    return Modifier.layout { measurable, constraints ->
        anchor = obtainAnchorBounds()
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }.drawWithCache { draw(this, anchor) }
}

/** The ring of the break's time (BreakProgressModifier): [timeLeft] in ms, the track in [trackColor], the progress in [progressColor]'s raw value. */
@Composable
internal fun Modifier.lockProgress(darkBackground: Boolean, typedLock: BreakProcess?, timeLeft: () -> Long?, trackColor: Color, progressColor: Long): Modifier =
    BreakProgressModifier(darkBackground, typedLock, timeLeft, trackColor.value.toLong(), progressColor).invoke(this, currentComposer, 0) as Modifier

@Composable
internal fun refreshIcon(enabled: Boolean) {
    RefreshIcon.instance.invoke(currentComposer, 0)
}

@Composable
internal fun phoneIcon(enabled: Boolean) {
    PhoneIcon.instance.invoke(currentComposer, 0)
}

/** The profile's button (BreakActionButton): it opens the profile's permitted apps. */
@Composable
internal fun ProfileButton(tint: Color, profile: SellaRel?, typedLock: BreakProcess?, onClick: (Long) -> Unit) {
    BreakActionButton(tint.value.toLong(), profile, typedLock, onClick).invoke(currentComposer, 0)
}

@Composable
internal fun ConfirmDialogTitle() {
    Text(stringResource(R.string.confirm_dialog_title))
}

@Composable
internal fun ConfirmDialogText() {
    Text("End the break?")
}

/** End: the profile's exit penalty (its time, exitPenaltyValue) is waited out first; without one the break ends now. */
@Composable
internal fun ConfirmDialogButton(
    typedLock: BreakProcess?,
    onDismiss: (LockWithProfile?, String) -> Unit,
    resultProvider: () -> LockWithProfile?,
    showTooltip: MutableState<Pair<Boolean, Any?>>,
    showSecondaryDialog: MutableState<Pair<Boolean, Any?>>,
) {
    TextButton(onClick = {
        showTooltip.value = showTooltip.value.copy(first = false)
        val lock = resultProvider()
        val penalty = lock?.lockProfilesV2?.exitPenaltyValue ?: 0L
        if (penalty > 0L) showSecondaryDialog.value = Pair(true, penalty) else onDismiss(lock, "stop")
    }) { Text("End") }
}

@Composable
internal fun DismissDialogButton(typedLock: BreakProcess?, showTooltip: MutableState<Pair<Boolean, Any?>>) {
    TextButton(onClick = { showTooltip.value = showTooltip.value.copy(first = false) }) { Text("Stay") }
}

/** The stop pop-up's event (BreakStartTracker). */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.onConfirmDialogShown(typedLock: BreakProcess?) {
    (BreakStartTracker(typedLock, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** The exit penalty's count pop-up event (BreakCountTracker). */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.onInputDialogShown(typedLock: BreakProcess?) {
    (BreakCountTracker(typedLock, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

@Composable
internal fun InputDialogTitle() {
    Text(stringResource(R.string.manual_exit_penalty_lbl))
}

@Composable
internal fun InputDialogText(expanded: Boolean, inputText: MutableState<String>) {
    Row { Text(inputText.value) }
}

/**
 * Counts the exit penalty (the dialog state's time, in ms) down in [inputText], a second a step, then
 * closes the dialog and ends the break; leaving the screen (ON_STOP) closes it, so the penalty starts over.
 */
internal suspend fun observeInputDialog(
    lifecycleOwner: LifecycleOwner,
    showSecondaryDialog: MutableState<Pair<Boolean, Any?>>,
    inputText: MutableState<String>,
    onDismiss: (LockWithProfile?, String) -> Unit,
    resultProvider: () -> LockWithProfile?,
) {
    val close = { showSecondaryDialog.value = showSecondaryDialog.value.copy(first = false) }
    val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_STOP) close() }
    lifecycleOwner.lifecycle.addObserver(observer)
    try {
        var left = showSecondaryDialog.value.second as Long
        while (left > 0L) {
            inputText.value = "${(left + 999L) / 1_000L} s"
            delay(1_000L)
            left -= 1_000L
        }
        close()
        onDismiss(resultProvider(), "penalty")
    } finally {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/**
 * Draws the timer ring (DrawWithCacheLambda): the track, the [progress] share as an arc from the top,
 * the face in [textColor], and the readouts "HH h : MM m : SS s" in its middle.
 */
class TimerRingDrawer(
    val trackColor: Color,
    val topLeft: Offset,
    val ringSize: Size,
    val stroke: Stroke,
    val progressColor: Color,
    val progress: State<Float>,
    val textColor: Color,
    val colonText: TextLayoutResult,
    val numHoursText: State<TextLayoutResult>,
    val hourText: TextLayoutResult,
    val minuteText: TextLayoutResult,
    val numMinutesText: State<TextLayoutResult>,
    val secText: TextLayoutResult,
    val numSecsText: State<TextLayoutResult>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawCircle(textColor, radius = ringSize.minDimension / 2f)
        drawArc(trackColor, 0f, 360f, false, topLeft, ringSize, style = stroke)
        drawArc(progressColor, -90f, 360f * progress.value, false, topLeft, ringSize, style = stroke)
        val parts = listOf(numHoursText.value, hourText, colonText, numMinutesText.value, minuteText, colonText, numSecsText.value, secText)
        var x = (size.width - parts.sumOf { it.size.width }) / 2f
        val height = parts.maxOf { it.size.height }
        for (part in parts) {
            drawText(part, topLeft = Offset(x, (size.height - height) / 2f + height - part.size.height))
            x += part.size.width
        }
    }
}
