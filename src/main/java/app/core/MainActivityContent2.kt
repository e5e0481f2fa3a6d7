package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose2.CompositionLocals
import com.fenvarex.appdetox.qualitytime.MainActivity

/** Provides the activity, the loading flag and a left-to-right layout to the main screen. */
class MainActivityContent2(val activity: MainActivity) {

    @Composable
    operator fun invoke() {
        val isLoading by activity.uiState.collectAsStateWithLifecycle()
        CompositionLocalProvider(
            CompositionLocals.LocalActivity provides activity,
            CompositionLocals.LocalIsLoading provides isLoading,
            LocalLayoutDirection provides LayoutDirection.Ltr,
        ) {
            MainActivityContent(activity)()
        }
    }
}
