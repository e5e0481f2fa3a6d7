package app.viewmodel

import android.content.res.Resources
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.EmailRepository
import app.util.toUiState
import app.ui.compose2.EmptyState
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import com.fenvarex.appdetox.qualitytimeforself.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ResourceViewModel(val resources: Resources, val settings: EmailRepository) : ViewModel() {
    val stateFlow = MutableStateFlow<UiState>(EmptyState)
    // The query starts empty, so titleFlow is first derived from an empty string.
    val queryState = MutableStateFlow("")
    val stateFlowView: StateFlow<UiState> = stateFlow.asStateFlow()
    val queryFlow: StateFlow<String> = queryState.asStateFlow()

    // The title is recomputed from each query and kept in this view model's scope. It starts
    // as null until the first value arrives: the error text while the email is not a valid address.
    val titleFlow: StateFlow<String?> = queryFlow.map { email ->
        if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            resources.getString(R.string.error_please_enter_a_valid)
        } else {
            null
        }
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    fun onEmailChange(email: String) {
        queryState.value = email
    }

    /** Asks the server to send a password reset mail to [email]; stateFlow shows the outcome. */
    fun onResetPassword(email: String) {
        stateFlow.value = IdleState
        viewModelScope.launch(Dispatchers.IO) {
            stateFlow.value = settings.resetPassword(email.trim()).toUiState()
        }
    }
}
