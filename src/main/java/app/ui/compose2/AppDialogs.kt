package app.ui.compose2

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

@Composable
fun showAppVersionDialog(
    validateAppVersionState: UiState?,
    isUpdateIgnored: Boolean,
    modifier: Modifier = Modifier,
    onIsUpdateIgnoreChanged: (Boolean) -> Unit
) {
    // The activity is finished when the store page opens.
    val activity = CompositionLocals.LocalActivity.current
    // Both flags start false, so nothing is shown until the effect below updates them.
    val state = remember { mutableStateOf(Pair(false, false)) }
    // Keyed on both inputs, so the effect restarts whenever the version state or the ignore flag
    // changes.
    LaunchedEffect(validateAppVersionState, isUpdateIgnored, block = StatusCheckCoroutine(validateAppVersionState, isUpdateIgnored, state, null) as suspend CoroutineScope.() -> Unit)
    if (state.value.first) {
        // The ignore action is only offered while the second flag is not set.
        val ignoreAction: (@Composable () -> Unit)? = if (state.value.second) null else {
            {
                TextButton(onClick = {
                    onIsUpdateIgnoreChanged(true)
                    state.value = Pair(false, false)
                }) { Text(stringResource(R.string.ignore)) }
            }
        }
        // Back press and outside taps cannot dismiss it; the dialog leaves composition only when
        // the first flag clears.
        val properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        DialogComposables.AlertDialog(
            {},
            {
                // A required update (second flag set) says so; otherwise a new version is announced.
                Text(stringResource(if (state.value.second) R.string.update_required else R.string.html_update_available))
            },
            { Row { TextLambdaHolder.thirdLambda(this) } },
            modifier,
            {
                // Opens the store page of this app after finishing the activity.
                TextButton(
                    onClick = {
                        activity.finish()
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                        )
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = LocalTextStyle.current.color)
                ) { Text(stringResource(R.string.update)) }
            },
            ignoreAction,
            null,
            properties,
            false
        )
    }
}
@Composable
fun showTrackingSnackbar(state: SnackbarHostState, trackingAllowed: () -> Boolean?, onChangeTrackingAllowed: (Boolean) -> Unit) {
    val string = stringResource(R.string.tracking_banner_text)
    val string2 = stringResource(R.string.tracking_banner_action)
    // Keyed on Unit, so this runs once per entry into composition, with the strings and callback
    // from that composition.
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the value read by trackingAllowed changes; a new value
        // cancels (and so dismisses) the snackbar shown for the one before.
        snapshotFlow(trackingAllowed)
            .catch { }
            .collectLatest(SnackbarSuspendLambda(state, string, string2, onChangeTrackingAllowed))
    }
}
