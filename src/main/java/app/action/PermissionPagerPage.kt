/*
 * Shows one pager page: it looks up the page's entry in pageItems and renders the screen for its
 * PermissionGroup.
 */
package app.action

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.lock.model.AuthProvider
import app.breaks.ui.IntroScreen
import app.breaks.ui.PermissionRationale
import app.breaks.ui.UnlockInfoContent
import app.viewmodel.PermissionGroup

internal class PermissionPagerPage(
    val enabled: Boolean,
    val callback: AuthProvider?,
    val pageItems: State<List<Pair<PermissionGroup, *>>>,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // page must be a valid index into the current list, or the lookup throws.
        val pagePageItems = pageItems.value[page]
        when (pagePageItems.first) {
            PermissionGroup.NOTIFICATION -> {
                PermissionRationale(enabled, callback)
            }

            PermissionGroup.INTRO -> {
                IntroScreen(enabled, callback)
            }

            PermissionGroup.UNLOCK_INFO -> {
                UnlockInfoContent()
            }
        }
    }
}
