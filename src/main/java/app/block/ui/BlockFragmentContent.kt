/*
 * Builds the block screen's Compose tree by nesting itself in three modes. Any mode other than 0
 * or 1 applies the app theme to the activity window. Inside it, mode 1 supplies the activity,
 * left-to-right layout and a content color, and mode 0 inside that draws the permitted apps
 * screen. Callers start from the outer mode so that all three layers are present.
 */
package app.block.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.compose2.CompositionLocals
import app.theme.AppTheme
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment

// mode 0: permitted apps screen, 1: composition locals around it, otherwise: themed window root
class BlockFragmentContent(
    private val fragment: BlockFragment,
    private val mode: Int,
) {
    @Composable
    fun Content() {
        when (mode) {
            0 -> {
                // requireActivity in the other branches throws if the fragment is not attached.
                val viewModel = fragment.viewModel
                // remember keeps one method reference while viewModel stays the same, so
                // recomposition passes the screen an equal lambda.
                PermittedAppsScreen(
                    onClickPermittedApps = remember(viewModel) { viewModel::onClickPermittedApps }
                )
            }
            1 -> {
                CompositionLocalProvider(
                    CompositionLocals.LocalActivity provides fragment.requireActivity(),
                    LocalLayoutDirection provides LayoutDirection.Ltr,
                    LocalContentColor provides MaterialTheme.colorScheme.onSurface
                ) { BlockFragmentContent(fragment, 0).Content() }
            }
            else -> {
                AppTheme.ApplyTheme(window= fragment.requireActivity().window, false, false, false) {
                    BlockFragmentContent(fragment, 1).Content()
                }
            }
        }
    }
}
