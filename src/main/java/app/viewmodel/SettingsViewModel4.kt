package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.DataStoreService
import app.data5.EmailRepository
import app.util.toUiState
import app.ui.compose2.EmptyState
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds the editable settings fields as mutable states and exposes each one through a
 * read-only wrapper. canSave is derived from the email and phone states.
 */
class SettingsViewModel4(emailRepository: EmailRepository, dataStoreService: DataStoreService) : ViewModel() {
    val settingsStore: EmailRepository = emailRepository

    val preferences: DataStoreService = dataStoreService

    val themeState = MutableStateFlow<UiState>(EmptyState)

    // Name, email and phone start empty, which keeps canSave false at first.
    val nameState = MutableStateFlow("")

    val emailState = MutableStateFlow("")

    val phoneState = MutableStateFlow("")

    val themeFlow: StateFlow<UiState> = themeState.asStateFlow()

    val nameFlow: StateFlow<String> = nameState.asStateFlow()

    val emailFlow: StateFlow<String> = emailState.asStateFlow()

    val phoneFlow: StateFlow<String> = phoneState.asStateFlow()

    // canSave uses StringPairChecker mode 0, so it is true only while email and phone are both
    // non-empty and equal. It reads false until the combination first emits.
    @Suppress("UNCHECKED_CAST")
    val canSave: StateFlow<Boolean> = combine(
        emailState, phoneState, StringPairChecker(3, null, 0) as suspend (String, String) -> Boolean
    ).flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    fun onCurrentPasswordChange(password: String) {
        nameState.value = password
    }

    fun onNewPasswordChange(password: String) {
        emailState.value = password
    }

    fun onNewPasswordForConfirmChange(password: String) {
        phoneState.value = password
    }

    /** Sends the current and the new password; themeState shows the outcome. */
    fun changePassword() {
        themeState.value = IdleState
        viewModelScope.launch(Dispatchers.IO) {
            themeState.value = settingsStore.changePassword(preferences.getDataStoreFlow().first().accessToken, nameState.value, emailState.value).toUiState()
        }
    }
}
