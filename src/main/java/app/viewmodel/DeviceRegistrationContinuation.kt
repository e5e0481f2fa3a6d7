/*
 * Logs this device in with the typed email and password and reports the outcome through uiState.
 * The request combines the Android id, maker and model, fixed build numbers, locale and time zone,
 * and network, SIM and advertising-id values. When the login succeeds, push-token registration is
 * started on the IO dispatcher without being awaited. The access token and user are then saved,
 * and uiState is set from the result. Push-token registration sends the token with an "FCM:"
 * prefix and drops any failure.
 */
package app.viewmodel

import android.os.Build
import app.data4.DeviceActivation
import app.lock.model.AuthProvider
import app.model.DeviceLogin
import app.util.toUiState
import app.ui.compose2.IdleState
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.Locale
import java.util.TimeZone

/** Logs this device in with the typed email and password; uiState gets the activation or the error. */
internal suspend fun StatsViewModel.deviceRegistrationContinuation() {
    // Reset to idle before the login starts.
    uiState.value = IdleState
    val state = uiState
    val repository = sessionStore
    val result = runCatching {
        val androidId: String = deviceInfo.getAndroidId()
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL
        val buildNumber = "184"
        val versionName = "4.1.9"
        val provider = AuthProvider.EMAIL
        // The email is trimmed but the password is sent exactly as typed.
        val identity = email.value.trim()
        val secret = password.value
        val country = Locale.getDefault().country
        val timeZone = TimeZone.getDefault().id
        // If a source returns something other than a String, the cast throws inside runCatching
        // and the whole login result becomes a failure.
        val networkCountry = networkCountrySource.readStatus() as String
        val simCountry = simCountrySource.readStatus() as String
        val advertisingId = advertisingIdSource.readStatus() as String
        val request = DeviceLogin(
            androidId,
            deviceName,
            buildNumber,
            versionName,
            provider,
            identity,
            secret,
            country,
            timeZone,
            networkCountry,
            simCountry,
            true,
            advertisingId,
            TimeZone.getDefault().id
        )
        // getOrThrow makes a failed login fail the result, so no token or user is saved.
        val session: DeviceActivation = repository.login(request).getOrThrow()
        // This launch returns at once, so token registration can finish after uiState is set and
        // has no effect on the result.
        scope.launch(Dispatchers.IO) { onDeviceRegistered(session) }
        session
    }
    // These saves run outside runCatching, so an exception here propagates and uiState is not
    // updated.
    result.onSuccess { session ->
        deviceRepository.execute(session.accessToken)
        deviceRepository.saveUser(session.user)
    }
    state.value = result.toUiState()
}

/** Registers this device's FCM token for the new session; a failure is dropped. */
private suspend fun StatsViewModel.onDeviceRegistered(session: DeviceActivation) {
    // Any failure is swallowed here, including an error while fetching the Firebase token.
    runCatching {
        tokenStore.registerPushToken(
            session.accessToken,
            "FCM:" + FirebaseMessaging.getInstance().token.await(),
            184, "4.1.9", Build.VERSION.SDK_INT
        )
    }
}
