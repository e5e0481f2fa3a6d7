/*
 * Signs a user in by email and returns the resulting UI state. A successful login is sent to
 * analytics and saved to the session store; on failure with no active network, the cached user is
 * used instead. Only a ContentResult reaches the setup step: default SellaRel seeding under the
 * shared mutex, then preference-driven service, recap and extra-info work. Failures in that step
 * never alter the returned state, though cancellation is rethrown.
 */
package app.viewmodel

import android.net.ConnectivityManager
import app.analytics.AnalyticsHolder
import app.data4.User
import app.data5.DataStoreService
import app.data5.EmailRepository
import app.lock.model.IconType
import app.logging.AppLogger
import app.model.SellaRel
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.UiState
import app.monitor.AppUsageMonitor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class LoginFlowJob(
    private val useCase: EmailRepository,
    private val authRepo: SessionViewModel,
    private val settings: DataStoreService,
) {
    suspend operator fun invoke(email: String): UiState {
        // An empty email skips the login call and fails, so it still reaches the offline fallback
        // below and can yield the cached user.
        var result = if (email.isEmpty()) Result.failure<User>(IllegalStateException()) else useCase.login(email)
        // mapCatching turns an exception from analytics or saveUser into a failure, so a user that
        // was not saved is treated as a failed login.
        result = result.mapCatching { user ->
            AnalyticsHolder.getAnalytics().run {
                setUserId(user.userId.toString())
                setUserProperty("gender", user.gender)
                setUserProperty("email", user.email)
                setUserProperty("identity", user.identity)
                setUserProperty("accountType", user.accountType.name)
                setUserProperty("userType", user.userType.name)
                setUserProperty("yearOfBirth", user.yearOfBirth.toString())
            }
            authRepo.sessionStore.saveUser(user)
            user
        }

        val fromRegister = result
        val exception = fromRegister.exceptionOrNull()
        val loginState = if (exception == null) {
            ContentResult<User>(fromRegister.getOrThrow())
        } else {
            val connectivityManager: ConnectivityManager =
                (authRepo.settingsRepo.holder.source as AppUsageMonitor).connectivityManager.get()
            // With a network present the error is reported as is; the cache is consulted only
            // offline.
            if (connectivityManager.activeNetwork != null) {
                ErrorResult(exception)
            } else {
                // Offline: fall back to the cached user
                val cachedUser = authRepo.sessionStore.getMappedData().first()
                if (cachedUser != null) {
                    ContentResult<User>(cachedUser)
                } else {
                    ErrorResult(exception)
                }
            }
        }

        if (loginState !is ContentResult<*>) {
            return loginState
        }

        val outcome = runCatching {
            authRepo.mutex.withLock {
                // The check and save run under the mutex so another holder cannot seed between
                // them.
                if (authRepo.featureFlags.getDefaultSellaRel().first() == null) {
                    authRepo.remoteFlags.saveSellaRel(
                        SellaRel(
                            null,
                            "",
                            emptySet(),
                            false,
                            30000L,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            false,
                            IconType.None,
                            true,
                        )
                    )
                }
            }

            val preferences = try {
                settings.getDataStoreFlow().first()
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                // runCatching is inline, so this returns from invoke itself with the login state,
                // skipping the follow-up work.
                return loginState
            }

            // Failures of the follow-up work are ignored
            runCatching {
                if (preferences.trackingAllowed && authRepo.config.readStatus() as Boolean) {
                    AppLogger.get().log("start from MainViewModel")
                    authRepo.serviceManager.promoteToForeground()
                }

                authRepo.alarmScheduler.scheduleDailyRecap(preferences.dailyRecapEnabled, false)
                authRepo.extraInfoSender.send(email)
            }.onFailure { if (it is CancellationException) throw it }
        }
        val error = outcome.exceptionOrNull()
        // Cancellation rethrown by the inner blocks is caught by the outer runCatching, so it is
        // rethrown once more here; other errors are dropped.
        if (error is CancellationException) throw error
        return loginState
    }
}
