package app.ui.compose2

import app.data4.User
import com.fenvarex.appdetox.qualitytime.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.Continuation

/** MainActivityStartupJob's step: crash reports name the signed-in user (an empty id once signed out). */
class StartupFlowHandler(val activity: MainActivity, continuation: Continuation<Unit>?) : suspend (User?) -> Unit {
    override suspend fun invoke(user: User?) {
        FirebaseCrashlytics.getInstance().setUserId(user?.userId?.toString() ?: "")
    }
}
