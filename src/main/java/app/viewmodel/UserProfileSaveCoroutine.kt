/*
 * Saves a registration profile and publishes the outcome to the owner's registerState. The state
 * is reset to idle, the settings call runs, and on success the fetched user is saved; only
 * failures of those steps reach the state. Later steps (reading the stored user, setting analytics
 * properties, foreground promotion, recap scheduling, and saving the user again) are wrapped in
 * runCatching, so their errors are dropped.
 */
package app.viewmodel

import app.analytics.AnalyticsHolder
import app.data4.User
import app.util.toUiState
import app.ui.compose2.IdleState
import kotlinx.coroutines.flow.first

class UserProfileSaveCoroutine(
    private val owner: AccountViewModel,
    private val value: String,
    private val gender: Gender,
    private val screen: Int
) {
    suspend operator fun invoke() {
        owner.registerState.value = IdleState
        val state = owner.registerState
        val outcome = owner.api.getSettings(value, gender.name, screen, "N").mapCatching {
            // getOrThrow turns a failed fetch into a failed outcome inside mapCatching.
            owner.authRepository.saveUser(owner.api.fetchUser(value).getOrThrow())
            // Failures after the profile was saved are not reported to the state
            runCatching {
                owner.authRepository.getMappedData().first() as User
            }.onSuccess { settings ->
                runCatching {
                    val analytics = AnalyticsHolder.getAnalytics()
                    analytics.setUserId(settings.userId.toString())
                    analytics.setUserProperty("gender", settings.gender)
                    analytics.setUserProperty("email", settings.email)
                    analytics.setUserProperty("identity", settings.identity)
                    analytics.setUserProperty("accountType", settings.accountType.name)
                    analytics.setUserProperty("userType", settings.userType.name)
                    analytics.setUserProperty("yearOfBirth", settings.yearOfBirth.toString())
                    runCatching {
                        owner.settingsRepository.getDataStoreFlow().first()
                    }.onSuccess { data ->
                        runCatching {
                            // A failed readStatus or Boolean cast skips the recap scheduling and
                            // send below, but not the later saveUser.
                            if (data.trackingAllowed && owner.statusSource.readStatus() as Boolean) {
                                owner.serviceManager.promoteToForeground()
                            }
                            owner.alarmScheduler.scheduleDailyRecap(data.dailyRecapEnabled, false)
                            owner.localeManager.send(value)
                        }
                    }
                    // Skipped if an analytics call above throws; still runs when the settings read
                    // failed.
                    owner.authRepository.saveUser(settings)
                }
            }
            Unit
        }
        // The Result<Unit>, whether success or failure, is converted with toUiState.
        state.value = outcome.toUiState()
    }
}
