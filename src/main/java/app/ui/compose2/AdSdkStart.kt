package app.ui.compose2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.viewmodel.PageViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Starts the AppLovin SDK through initAppLovin's flow; once it is up, the block page's banner flag turns true and
 * BlockFragment's collector loads the banner. An SDK that is already up answers at once.
 */
fun PageViewModel.startAdSdk(context: Context) {
    if (uiState.value == true) return
    viewModelScope.launch {
        callbackFlow { initAppLovin(context.applicationContext, this) }.first()
        uiState.value = true
    }
}
