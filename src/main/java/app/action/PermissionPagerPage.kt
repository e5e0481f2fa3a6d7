package app.action

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.lock.model.AuthProvider
import app.breaks.ui.IntroScreen
import app.breaks.ui.NotificationPermissionContent
import app.breaks.ui.UnlockInfoScreen
import app.viewmodel.PermissionGroup

internal class PermissionPagerPage(
    val enabled: Boolean,
    val callback: AuthProvider,
    val pageItems: State<List<Pair<PermissionGroup, *>>>,
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // page must be below pageItems.value.size, or this throws; reading value recomposes the
        // page when the list changes.
        val pagePageItems = pageItems.value[page]
        when (pagePageItems.first) {
            PermissionGroup.NOTIFICATION -> {
                NotificationPermissionContent.PermissionRationale(enabled, callback, null)
            }

            PermissionGroup.INTRO -> {
                IntroScreen.Content(enabled, callback, null)
            }

            PermissionGroup.UNLOCK_INFO -> {
                UnlockInfoScreen.UnlockInfoContent(null)
            }
        }
    }
}
