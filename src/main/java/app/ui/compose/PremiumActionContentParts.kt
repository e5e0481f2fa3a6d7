package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.R
import app.sellarel.ui.PageLambdas

// The pieces that PremiumActionContent's kinds show.

/** Kind 0's click: opens the export (ExportShareAction kind 1). */
class DataExportAction(private val context: android.content.Context, private val export: app.data4.DataExport, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ExportShareAction(context, export, kind)()
    }
}

object ExportComposables {
    val settingsIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.export_share_data)) }
}

object HelpComposables {
    val helpIcon: @Composable () -> Unit = { Icon(Icons.Filled.Info, contentDescription = null) }
}

object BreakComposables {
    val breakLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.unlock_screen_button_label)) }
}

object LockComposables {
    val listIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) }
}

object AppTextStyles {
    val bodyText: TextStyle @Composable get() = MaterialTheme.typography.bodyMedium
}

/** Kind 1: a full-width button with the given content. */
@Composable
@JvmName("PremiumProductButtonWithContent")
internal fun PremiumProductButton(onClick: () -> Unit, content: @Composable () -> Unit, modifier: Modifier?) {
    Button(onClick = onClick, modifier = modifier ?: Modifier) { content() }
}

/** Kind 3: a switch that only shows a state. */
@Composable
fun ThemedSwitch(enabled: Boolean, checked: Boolean, thumbContent: (@Composable () -> Unit)?) {
    Switch(checked = checked, onCheckedChange = null, thumbContent = thumbContent, enabled = enabled)
}

/** Kind 4's bar action: the done icon, which hands [page] (the picked icon) to [onAction]. */
@Suppress("UNCHECKED_CAST")
fun PageTopBarActions(onAction: (Nothing) -> Unit, page: Any?, kind: Int): @Composable RowScope.() -> Unit = {
    IconButton(onClick = { (onAction as (Any?) -> Unit)(page) }, content = PageLambdas.doneLambda as @Composable () -> Unit)
}

/** Kind 2's click (16): hands the row's pair to the callback. */
class PairCallbackLambdas(private val callback: (Nothing) -> Unit, private val item: Pair<*, *>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (callback as (Any?) -> Unit)(item)
}

/** Kind 6's click (12) asks to end the break (puts it in the request state); kind 7's (13) runs the row's click. */
class ActionLambdas(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 12) (second as MutableState<Any?>).value = first else (second as () -> Unit)()
    }
}
