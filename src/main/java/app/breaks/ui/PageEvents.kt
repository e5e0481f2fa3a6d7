package app.breaks.ui

import app.lock.model.AuthProvider
import kotlinx.coroutines.coroutineScope

/**
 * The onboarding pages' view events (their LaunchedEffect bodies): the first commit's event coroutines, by whether the
 * user is new and the sign-in provider (a null provider logs nothing).
 */
internal suspend fun AuthProvider?.onIntroShown(isNewUser: Boolean) {
    coroutineScope { UsagePageEventCoroutine(isNewUser, this@onIntroShown, null).invoke(this, null) }
}

internal suspend fun AuthProvider?.onNotificationAccessChanged(isNewUser: Boolean) {
    coroutineScope { PowerPageEventCoroutine(isNewUser, this@onNotificationAccessChanged, null).invoke(this, null) }
}
