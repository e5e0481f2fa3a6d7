package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.theme.AppTheme
import com.fenvarex.appdetox.qualitytime.MainActivity
import kotlinx.coroutines.flow.StateFlow

/**
 * MainActivity's content (its setContent calls ScreenContent(liveDataMain = uiState.liveData)): the theme (which
 * follows the night mode, whatever ContentLambda kind 0 passes) around MainActivityContent2, which provides the activity and the loading flag
 * (collected from the same liveDataMain) to the main screen.
 */
@Composable
fun ScreenContent(liveDataMain: StateFlow<Boolean>) {
    val activity = LocalContext.current as MainActivity
    AppTheme.ApplyTheme(activity.window, false, false, false, MainActivityContent2(activity) as @Composable () -> Unit)
}
