package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.fenvarex.appdetox.qualitytime.MainActivity

/**
 * kind 0 needs owner to be a MainActivity and renders the themed content. Any other kind needs a
 * NavHostController and hosts the navigation graph. A mismatched owner fails the cast.
 */
class ContentLambda(
    val owner: Any,
    val kind: Int
) : @Composable () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = owner as MainActivity
                // The themed content (MainContent.kt), as MainActivity's setContent shows it.
                ScreenContent(activity.uiState.liveData)
            }
            else -> {
                val navController = owner as NavHostController
                // onNavigate is rebuilt only when navController changes or nothing is stored
                // yet.
                val onNavigate = remember(navController) { NavControllerAction(navController, 13) }
                NavHostScreen.NavHostWithDeepLink(onNavigate, currentComposer, 0)
            }
        }
    }
}
