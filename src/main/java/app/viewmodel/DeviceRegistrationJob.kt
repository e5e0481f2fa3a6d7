package app.viewmodel

import android.os.Build
import app.analytics.AnalyticsHolder
import app.lock.model.AuthProvider
import app.data4.DeviceActivation
import app.model.DeviceRegistration
import app.util.toUiState
import app.ui.compose2.IdleState
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class DeviceRegistrationJob(
  private val viewModel: AccountViewModel,
  private val email: String,
  private val yearOfBirth: Int,
  private val gender: Gender,
  private val password: String,
) {
  suspend fun run() {
    // Observers see the idle state until this call posts its result at the end.
    viewModel.registerState.value = IdleState

    val csDeviceId = viewModel.deviceInfo.getAndroidId()
    val phoneModel = "${Build.MANUFACTURER} ${Build.MODEL}"
    val sigUpType = AuthProvider.EMAIL
    val mobileCountryCode = Locale.getDefault().country
    val phoneTimeZone = TimeZone.getDefault().id
    val appVersionCode = "184"
    val appVersionName = "4.1.9"
    val deviceId = viewModel.deviceIdPreference.readStatus() as String
    val advertisingId = viewModel.advertisingIdPreference.readStatus() as String
    val csToken = viewModel.tokenStore.readStatus() as String
    val timeZoneId = TimeZone.getDefault().id

    val registration = DeviceRegistration(
      email,
      yearOfBirth,
      gender.name,
      "",
      "Y",
      csDeviceId,
      phoneModel,
      appVersionCode,
      appVersionName,
      sigUpType,
      email,
      password,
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
    @Suppress("UNCHECKED_CAST")
    val result: Result<Unit> = (viewModel.settingsStore.runQuery(registration) as Result<DeviceActivation>).mapCatching { csDeviceActivation: DeviceActivation ->
      viewModel.registerUseCase.execute(csDeviceActivation.accessToken)
      // This job runs on appScope without being awaited, so it outlives this call and its outcome
      // is not part of the result.
      viewModel.appScope.launch(Dispatchers.IO) {
        viewModel.tokenSyncJob(csDeviceActivation)
      }
      // Post-registration setup; its failures do not fail the registration.
      runCatching { csDeviceActivation.user }.onSuccess { user ->
        runCatching {
          val analytics = AnalyticsHolder.getAnalytics()
          analytics.setUserId(user.userId.toString())
          analytics.setUserProperty("gender", user.gender)
          analytics.setUserProperty("email", user.email)
          analytics.setUserProperty("identity", user.identity)
          analytics.setUserProperty("accountType", user.accountType.name)
          analytics.setUserProperty("userType", user.userType.name)
          analytics.setUserProperty("yearOfBirth", user.yearOfBirth.toString())
          // If settings cannot be read, the foreground, appearance and locale steps are skipped,
          // but the analytics user is still updated.
          runCatching { viewModel.settingsRepository.getDataStoreFlow().first() }.onSuccess { settings ->
            runCatching {
              // The service is promoted only when both the setting and the system status allow it.
              if (settings.trackingAllowed && viewModel.systemStatus.readStatus() as Boolean) {
                viewModel.serviceManager.promoteToForeground()
              }
              viewModel.alarmScheduler.scheduleDailyRecap(settings.dailyRecapEnabled, false)
              viewModel.localeManager.send(email)
            }
          }
          // This is skipped if any analytics call above throws.
          viewModel.authRepository.saveUser(user)
        }
      }
    }
    viewModel.registerState.value = result.toUiState()
  }
}
