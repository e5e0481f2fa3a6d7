package app.ui.compose2

import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.action.ComposableContentSlot
import app.action.DefaultValueProvider
import app.action.TextContentLambda
import app.dashboard.SwitchSuspendLambda
import app.ui.compose.AppBarActionLambda
import com.fenvarex.appdetox.qualitytime.R

@Composable
fun showAppVersionDialog(
    validateAppVersionState: ValidateAppVersionState,
    isUpdateIgnored: Boolean,
    modifier: Modifier = Modifier,
    onIsUpdateIgnoreChanged: (Boolean) -> Unit
) {
    // The cast throws if the current local is not a ComponentActivity.
    val activity = CompositionLocals.current as ComponentActivity
    // Both flags start false, so nothing is shown until the effect below updates them.
    val state = remember { mutableStateOf(Pair(false, false)) }
    // Keyed on both inputs, so the effect restarts whenever the version state or the ignore flag
    // changes.
    LaunchedEffect(validateAppVersionState, isUpdateIgnored) {
        ChangeEnablementCallback(validateAppVersionState, isUpdateIgnored, state)
    }
    if (state.value.first) {
        // The ignore action is only offered while the second flag is not set.
        val ignoreAction = if (state.value.second) null else AppBarActionLambda(onIsUpdateIgnoreChanged, state, 2)
        // Back press and outside taps cannot dismiss it; the dialog leaves composition only when
        // the first flag clears.
        val properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        DialogComposables.AlertDialog(
            DefaultValueProvider(18),
            ComposableContentSlot(11, state),
            TextLambdaHolder.thirdLambda,
            modifier,
            TextContentLambda(activity, 4),
            ignoreAction,
            null,
            properties,
            false
        )
    }
}
@Composable
fun showTrackingSnackbar(state: SnackbarHostState, trackingAllowed: () -> Boolean, onChangeTrackingAllowed: (Boolean) -> Unit) {
    val string = stringResource(R.string.tracking_banner_text)
    val string2 = stringResource(R.string.tracking_banner_action)
    // Keyed on Unit, so this runs once per entry into composition, with the strings and callback
    // from that composition.
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the value read by trackingAllowed changes.
        L7.r0_2.j(
            L7.B_2(snapshotFlow(trackingAllowed), SwitchSuspendLambda(3, null, 9), 0),
            TrackingSnackbarValues(state, string, string2, onChangeTrackingAllowed, null)
        )
    }
}
