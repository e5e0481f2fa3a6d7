package app.viewmodel

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.core.Loading
import app.di.ContextHolder
import app.lock.model.AuthProvider
import app.model.DeviceLogin
import app.result.toUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone

@Suppress("unused")
private suspend fun StatsViewModel.deviceRegistrationContinuation() {
    uiState.value = Loading
    val state = uiState
    val repository = deviceRepository
    val result = runCatching {
        val context = (deviceInfoSource.module.contextHolder as ContextHolder).context as Context
        val androidId: String = Settings.Secure.getString(context.contentResolver, "android_id")
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL
        val buildNumber = "184"
        val versionName = "4.1.9"
        val provider = AuthProvider.EMAIL
        // A cached value that is not a String throws here, and the throw is reported as a failed
        // result.
        val language = languageSetting.cached.value as String
        val region = regionSetting.cached.value as String
        val country = Locale.getDefault().country
        val timeZone = TimeZone.getDefault().id
        val pushToken = pushTokenSource.get()
        val advertisingId = advertisingIdSource.get()
        val installId = installIdSource.get()
        val request = DeviceLogin(
            androidId,
            deviceName,
            buildNumber,
            versionName,
            provider,
            language,
            region,
            country,
            timeZone,
            pushToken,
            advertisingId,
            true,
            installId,
            TimeZone.getDefault().id
        )
        // getOrThrow makes a failed registration fail the result, so no token or user is saved.
        val session = repository.register(request).getOrThrow()
        // Runs on IO without being awaited, so the session is returned before this finishes.
        scope.launch(Dispatchers.IO) { onDeviceRegistered(session) }
        session
    }
    result.onSuccess { session ->
        tokenStore.saveToken(session.token)
        userStore.saveUser(session.user)
    }
    state.value = toUiState(result)
}
