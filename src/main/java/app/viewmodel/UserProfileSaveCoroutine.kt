package app.viewmodel

import app.analytics.AnalyticsHolder
import app.viewmodel.FlowMapper
import app.ui.compose2.IdleState
import app.service.control.ServiceController
import app.util.toResultState
import kotlinx.coroutines.flow.first

class UserProfileSaveCoroutine(
    private val owner: AccountViewModel,
    private val value: String,
    private val gender: Gender,
    private val screen: Int
) {
    suspend operator fun invoke() {
        // Reset to IdleState first; the final state is written only after the whole chain below
        // finishes.
        owner.watchAlerts.value = IdleState
        val state = owner.watchAlerts
        val outcome = owner.api.getSettings(value, gender.name, screen, "N").mapCatching {
            // Only getSettings or this call can turn outcome into a failure; later steps are
            // wrapped in runCatching.
            owner.profileRepository.getUserProfile(value)
            // Failures after the profile was saved are not reported to the state
            runCatching {
                FlowMapper(owner.profileStore.observe(), 5).first()
            }.onSuccess { settings ->
                runCatching {
                    val analytics = AnalyticsHolder.analytics
                    analytics.setUserId(settings.userId.toString())
                    analytics.setUserProperty("gender", settings.gender)
                    analytics.setUserProperty("email", settings.email)
                    analytics.setUserProperty("identity", settings.identity)
                    analytics.setUserProperty("accountType", settings.accountType.name)
                    analytics.setUserProperty("userType", settings.userType.name)
                    analytics.setUserProperty("yearOfBirth", settings.yearOfBirth.toString())
                    // A failure reading these settings is swallowed and does not stop syncSettings
                    // below.
                    runCatching {
                        owner.settingsStore.observe().first()
                    }.onSuccess { data ->
                        runCatching {
                            if (data.dailyRecapEnabled && owner.statusSource.isEnabled()) {
                                (owner.serviceManager as ServiceController).promoteToForeground()
                            }
                            com.bumptech.glide.d_2.i(owner.cloudSync, data.showBreakTimeTooltip)
                            owner.extraInfoSender.send(value)
                        }
                    }
                    // Skipped if any analytics call above throws, since they share one
                    // runCatching.
                    owner.settingsRepository.syncSettings(settings)
                }
            }
            Unit
        }
        // A success is reported even when the profile-follow-up steps above failed.
        state.value = toResultState(outcome)
    }
}
