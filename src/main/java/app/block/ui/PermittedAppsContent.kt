/*
 * Builds the permitted-apps screen in three nested layers chosen by kind. Any kind other than 0 or
 * 1 applies AppTheme to the activity window and renders kind 1. Kind 1 provides the activity and a
 * left-to-right layout direction and renders kind 0. Kind 0 shows TimerRoute wired to the
 * fragment's view model. Entering with kind 2, for example, runs all three layers in that order.
 */
package app.block.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.theme.AppTheme
import app.ui.compose2.CompositionLocals
import app.viewmodel.EventChannelViewModel
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.PermittedAppsFragment

class PermittedAppsContent(
    private val fragment: PermittedAppsFragment,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                    // fragment.viewModel is cast, so it must be an EventChannelViewModel or
                    // composition throws.
                    val viewModel = fragment.viewModel as EventChannelViewModel
                    // The back callback is remembered until the view model changes.
                    val local1 = remember(viewModel) {
                        val onPopBackStack = viewModel::onPopBackStack
                        onPopBackStack
                    }
                    // Going back from TimerRoute calls onPopBackStack on the view model rather
                    // than navigating here.
                    TimerRoute(onPopBackStack = local1)
            }
            1 -> {
                    // Left-to-right direction is set for everything inside, whatever the device
                    // locale.
                    CompositionLocalProvider(
                            CompositionLocals.LocalActivity provides fragment.requireActivity(),
                            LocalLayoutDirection provides LayoutDirection.Ltr
                    ) { PermittedAppsContent(fragment, 0).Content() }
            }
            else -> {
                    // requireActivity throws if the fragment is not attached, so this layer must
                    // only compose while it is attached.
                    AppTheme.ApplyTheme(
                        fragment.requireActivity().window, false, false, false
                    ) { PermittedAppsContent(fragment, 1).Content() }
            }
        }
    }
}
