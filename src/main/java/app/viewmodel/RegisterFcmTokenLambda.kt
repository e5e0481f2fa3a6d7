package app.viewmodel

import android.os.Build
import app.auth.UserCredentials
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

internal suspend fun CredentialLoginViewModel.registerFcmToken(credentials: UserCredentials) {
    // Failures, including token retrieval, are caught here and never reach the caller.
    runCatching {
        tokenStore.register(
            token = credentials.accessToken,
            fcmToken = "FCM:" + FirebaseMessaging.getInstance().token.await(),
            pid = 184,
            appVersion = "4.1.9",
            androidVersion = Build.VERSION.SDK_INT
        )
    }
}
