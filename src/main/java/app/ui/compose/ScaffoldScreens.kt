/*
 * ExportScreen reads the export view model's state, tied to the lifecycle. It passes that state to
 * AppScaffold as an immutable list, with the view model's deleteFile as the per-file callback.
 * AppScaffold runs ScaffoldEffect once. It then lays out a Scaffold with a back-button top bar, an
 * export button bound to onClickExport, and a body drawn by ContentPaddingLambda. One faint
 * outline color is used both for the top bar divider and for the body rows.
 */
package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.viewmodel.ExportViewModel
import java.io.File

@Composable
fun ExportScreen(
    onClickExport: () -> Unit,
    onPopBackStack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ExportViewModel = hiltViewModel()
) {
    val appInfo by viewModel.state.collectAsStateWithLifecycle()
    AppScaffold(
        appInfo.toImmutableList(), onClickExport, onPopBackStack,
        modifier, viewModel::deleteFile
    )
}

@Composable
fun AppScaffold(
    appInfo: ImmutableList<*>,
    onClickExport: () -> Unit,
    onPopBackStack: () -> Unit,
    modifier: Modifier,
    onSelectYear: (File) -> Unit
) {
    // Keyed on Unit, so ScaffoldEffect starts when AppScaffold enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) { ScaffoldEffect() }
    val context = LocalContext.current
    // Alpha 0.1 keeps the divider and the row color to a tenth of the outline's opacity.
    val borderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
    // In dark theme the container uses a fixed opaque color instead of the theme background.
    val backgroundColor = if (isSystemInDarkTheme()) Color(0xFF292C33)
    else MaterialTheme.colorScheme.background
    // The content insets join the status and navigation bars, so the body's inner padding clears
    // both.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarWithDivider(
                onBack = onPopBackStack,
                dividerColor = borderColor
            )
        },
        floatingActionButton = FabContent(onClickExport) as @Composable () -> Unit,
        containerColor = backgroundColor,
        contentWindowInsets = WindowInsets.statusBars.union(WindowInsets.navigationBars)
    ) {
        ContentPaddingLambda(
            appInfo, onSelectYear, context, borderColor
        ).invoke(it)
    }
}
