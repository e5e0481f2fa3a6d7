/*
 * Lets one class act as many different composable slots: each instance holds a provider and an
 * index, and invoking it runs the matching branch. That branch either uses the provider as a click
 * handler or reads a value from it to display. The index fixes the type the provider must return,
 * because every branch casts that result or the provider itself without checking.
 */
package app.action

import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.res.stringResource
import app.compose.backNavigationIcon
import app.data4.User
import app.lock.model.MissionType
import app.missions.ui.MissionLambdas
import app.settings.ui.SettingsDetailTitle
import app.settings.ui.SettingsTitle
import app.theme.AppTypography
import app.ui.compose.AppBarTitle
import app.ui.compose.ListLambdas
import app.ui.compose2.StatusIndicator
import app.ui.compose2.StatusLabel

/**
 * Composable content chosen by [index]; [provider] supplies the value or callback
 * that the selected content works with.
 */
class ComposeSlot(
    private val provider: () -> Any?,
    private val index: Int,
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Indexes 10 to 12 and 14 to 15 share branches, and any unlisted index, including a
        // negative one, renders the mm:ss timer.
        when (index) {
            0 -> {
                // The new lambda adapts the () -> Any? provider to the () -> Unit that onClick
                // expects and drops its result. Keying remember on provider keeps the same lambda
                // until the provider changes.
                val onClick = remember<() -> Unit>(provider) { { provider() } }
                IconButton(onClick = onClick, content = ActionLambdas.iconContent)
            }
            1 -> {
                // This uses the same adaptation as index 0, here as the back action of a top bar
                // drawn over the theme's background colour.
                val onBack = remember<() -> Unit>(provider) { { provider() } }
                TopAppBar(
                    title = SettingsTitle.content,
                    navigationIcon = backNavigationIcon(onBack),
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
                )
            }
            // Generic erasure means this cast is not checked at runtime, so any provider passes
            // and its return value is ignored when clicked.
            2 -> TopAppBar(
                title = SettingsDetailTitle.content,
                navigationIcon = backNavigationIcon(provider as () -> Unit),
            )
            3 -> {
                // A null or unlisted mission type yields an empty subtitle.
                val type = provider() as MissionType?
                val subtitle = when (type) {
                    MissionType.MATH, MissionType.MEMORY, MissionType.TYPING -> stringResource(2131952005, "")
                    MissionType.SHAKE -> stringResource(2131952006, "")
                    else -> ""
                }
                Text(rememberUpdatedState(subtitle.trim()).value)
            }
            // This is the same unchecked cast as index 2.
            4 -> Button(onClick = provider as () -> Unit, content = MissionLambdas.buttonLabel)
            5 -> TopAppBar(
                title = AppBarTitle.content,
                navigationIcon = backNavigationIcon(provider as () -> Unit),
            )
            6 -> {
                // remember returns the provider itself, so this only caches the reference. The
                // cast relies on erasure as in index 2.
                val onClick = remember(provider) { provider } as () -> Unit
                IconButton(onClick = onClick, content = ListLambdas.editIcon)
            }
            7 -> {
                // The provider must return a User or null.
                val user = provider() as User?
                Text("${user?.userId} ID")
            }
            8 -> IconButton(onClick = provider as () -> Unit, content = ListLambdas.starIcon)
            9 -> {
                val onClick = remember(provider) { provider } as () -> Unit
                IconButton(onClick = onClick, content = ListLambdas.deleteIcon)
            }
            // Three indexes render the same indicator from a nullable Boolean, always with null as
            // the second argument.
            10, 11, 12 -> StatusIndicator(provider() as Boolean?, null)
            // The provider must return a non-null String, and its length is shown against 20, e.g.
            // "(7/20)" for seven characters.
            13 -> Text(
                text = "(${(provider() as String).length}/20)",
                style = AppTypography.counterStyle
            )
            // This works like indexes 10 to 12 but renders through StatusLabel.
            14, 15 -> StatusLabel(provider() as Boolean?, null)
            16 -> {
                // Split the provided minute count into hours and minutes and format them as HH:mm
                val hours by remember((provider() as Number).toLong()) {
                    // remember is keyed on the current count, so a new count recreates the derived
                    // state. For 135 minutes this gives 2.
                    derivedStateOf(structuralEqualityPolicy()) { ((provider() as Number).toLong() / 60).toInt() }
                }
                val minutes by remember((provider() as Number).toLong()) {
                    // 135 % 60 gives 15, so the label reads "02:15". Because %02d only sets a
                    // minimum width, 6000 minutes shows "100:00".
                    derivedStateOf(structuralEqualityPolicy()) { ((provider() as Number).toLong() % 60).toInt() }
                }
                // Keying on both parts rebuilds the label when either one changes.
                val label by remember(hours, minutes) {
                    derivedStateOf(structuralEqualityPolicy()) { "%02d:%02d".format(hours, minutes) }
                }
                Text(label, style = AppTypography.timeStyle)
            }
            else -> {
                // Split the provided second count into minutes and seconds and format them as mm:ss
                val minutes by remember((provider() as Number).toLong()) {
                    // The provider is read again inside the derivation, so it must return a Number
                    // on every call. For 75 seconds this gives 1.
                    derivedStateOf(structuralEqualityPolicy()) { ((provider() as Number).toLong() / 60).toInt() }
                }
                val seconds by remember((provider() as Number).toLong()) {
                    // 75 % 60 gives 15, so the label reads "01:15".
                    derivedStateOf(structuralEqualityPolicy()) { ((provider() as Number).toLong() % 60).toInt() }
                }
                val label by remember(minutes, seconds) {
                    derivedStateOf(structuralEqualityPolicy()) { "%02d:%02d".format(minutes, seconds) }
                }
                Text(label, style = AppTypography.timeStyle)
            }
        }
    }
}
