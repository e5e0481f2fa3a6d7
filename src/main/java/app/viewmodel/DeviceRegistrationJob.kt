package app.viewmodel

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.analytics.AnalyticsHolder
import app.di.ContextHolder
import app.lock.model.AuthProvider
import app.model.DeviceRegistration
import app.scheduler.ForegroundServiceController
import app.state.toUiState
import app.ui.compose2.IdleState
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class DeviceRegistrationJob(
  private val viewModel: AccountViewModel,
  private val token: String,
  private val sdkVersionCode: Int,
  private val gender: Gender,
  private val emailAddress: String,
) {
  suspend fun run() {
    // Observers see the idle state until this call posts its result at the end.
    viewModel.genderFlow.value = IdleState

    val csDeviceId = Settings.Secure.getString(
      ((viewModel.deviceInfo.contextModule.instance as ContextHolder).context as Context).contentResolver,
      "android_id",
    )
    val phoneModel = "${Build.MANUFACTURER} ${Build.MODEL}"
    val sigUpType = AuthProvider.EMAIL
    val mobileCountryCode = Locale.getDefault().country
    val phoneTimeZone = TimeZone.getDefault().id
    val appVersionCode = "184"
    val appVersionName = "4.1.9"
    val deviceId = viewModel.deviceIdPreference.read()
    val advertisingId = viewModel.advertisingIdPreference.read()
    val csToken = viewModel.tokenStore.read()
    val timeZoneId = TimeZone.getDefault().id

    val registration = DeviceRegistration(
      token,
      sdkVersionCode,
      gender.name,
      "",
      "Y",
      csDeviceId,
      phoneModel,
      appVersionCode,
      appVersionName,
      sigUpType,
      token,
      emailAddress,
      mobileCountryCode,
      phoneTimeZone,
      deviceId,
      advertisingId,
      false,
      csToken,
      timeZoneId,
    )
    // mapCatching turns a throw from syncToken into a failed result. The background job and the
    // setup steps below cannot fail it.
    val result: Result<Unit> = viewModel.registerUseCase.execute(registration).mapCatching { csDeviceActivation ->
      viewModel.syncToken.execute(csDeviceActivation.accessToken)
      // This job runs on appScope without being awaited, so it outlives this call and its outcome
      // is not part of the result.
      viewModel.appScope.launch(Dispatchers.IO) {
        ActivationSyncJob(viewModel, csDeviceActivation).run()
      }
      // Post-registration setup; its failures do not fail the registration.
      runCatching { csDeviceActivation.user }.onSuccess { user ->
        runCatching {
          val analytics = AnalyticsHolder.get()
          analytics.setUserId(user.id.toString())
          analytics.setUserProperty("gender", user.gender)
          analytics.setUserProperty("email", user.email)
          analytics.setUserProperty("identity", user.identity)
          analytics.setUserProperty("accountType", user.accountType.name)
          analytics.setUserProperty("userType", user.userType.name)
          analytics.setUserProperty("yearOfBirth", user.yearOfBirth.toString())
          // If settings cannot be read, the foreground, appearance and locale steps are skipped,
          // but the analytics user is still updated.
          runCatching { viewModel.settingsRepository.settings().first() }.onSuccess { settings ->
            runCatching {
              // The service is promoted only when both the setting and the system status allow it.
              if (settings.foregroundServiceEnabled && viewModel.systemStatus.read()) {
                (viewModel.serviceManager as ForegroundServiceController).promoteToForeground()
              }
              com.bumptech.glide.d_2.i(viewModel.appearanceState, settings.appearance)
              viewModel.localeManager.apply(viewModel.localeConfig.languageTag.value)
            }
          }
          // This is skipped if any analytics call above throws.
          viewModel.updateAnalyticsUser.execute(user)
        }
      }
    }
    viewModel.genderFlow.value = result.toUiState()
  }
}
