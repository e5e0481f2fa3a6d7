/*
 * Backs an email login form. The screen writes email and password through the change handlers, and
 * emailError and loginEnabled are derived from them while something collects them. uiState carries
 * the login's progress. onClickLogin marks uiState busy and runs the login on the IO dispatcher
 * within viewModelScope.
 */
package app.viewmodel

import android.content.res.Resources
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppInfoRepository
import app.data5.GeoProvider
import app.data5.MessagingSourceI
import app.data5.SystemStatusSource
import app.data5.ViewHolderBinder
import app.ui.compose2.EmptyState
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import com.fenvarex.appdetox.qualitytimeforself.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Login with email and password (the email login page). */
class StatsViewModel(
    val resources: Resources,
    val sessionStore: GeoProvider,
    val deviceInfo: ViewHolderBinder,
    val advertisingIdSource: SystemStatusSource,
    val networkCountrySource: SystemStatusSource,
    val simCountrySource: SystemStatusSource,
    val deviceRepository: AppInfoRepository,
    val notificationSource: SystemStatusSource,
    val tokenStore: MessagingSourceI,
    val scope: CoroutineScope,
) : ViewModel() {
    /**
     * Both fields start empty, so login starts disabled and no email error shows.
     */
    val email = MutableStateFlow("")
    val password = MutableStateFlow("")
    /** EmptyState, IdleState while logging in, then the outcome (the device activation or the error). */
    val uiState = MutableStateFlow<UiState>(EmptyState)

    /** The email field's error text: "" while empty or well formed. */
    private val emailError: StateFlow<String> = email.map {
        if (it.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(it.trim()).matches()) resources.getString(R.string.email_format) else ""
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /** Login is possible with a well-formed email and a password. */
    private val loginEnabled: StateFlow<Boolean> = combine(email, password) { email, password ->
        Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() && password.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    fun getEmailFlow(): StateFlow<String> = email.asStateFlow()

    fun getPasswordFlow(): StateFlow<String> = password.asStateFlow()

    /**
     * Gives out emailError, the email field's error text.
     */
    fun getAccessTokenFlow(): StateFlow<String> = emailError

    /**
     * Gives out loginEnabled, which reads false until both fields are first combined.
     */
    fun getIsSocialLoginFlow(): StateFlow<Boolean> = loginEnabled

    fun getRegisterStateFlow(): StateFlow<UiState> = uiState.asStateFlow()

    fun onEmailChange(value: String) {
        email.value = value
    }

    fun onPasswordChange(value: String) {
        password.value = value
    }

    fun onClickLogin() {
        // Set before launching so the screen shows the busy state at once, ahead of the IO work.
        uiState.value = IdleState
        viewModelScope.launch(Dispatchers.IO) { deviceRegistrationContinuation() }
    }
}
