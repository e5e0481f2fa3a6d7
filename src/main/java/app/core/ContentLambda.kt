package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.theme.AppTheme
import com.fenvarex.appdetox.qualitytime.MainActivity

/**
 * kind 0 needs owner to be a MainActivity and renders the themed content. Any other kind needs a
 * NavHostController and hosts the navigation graph. A mismatched owner fails the cast.
 */
class ContentLambda(
    val owner: Any,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val activity = owner as MainActivity
                val window = activity.window
                AppTheme.ApplyTheme(window, darkTheme = false, statusBarFlag = false, dynamicColor = false) {
                    MainActivityContent2(activity)()
                }
            }
            else -> {
                val navController = owner as NavHostController
                // The provider hands out the controller; it is rebuilt only when navController changes.
                val onNavigate = remember(navController) { NavRouteAction(navController, 0) }
                NavHostScreen.NavHostWithDeepLink(onNavigate)
            }
        }
    }
}
