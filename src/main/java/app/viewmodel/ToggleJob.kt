/*
 * Stores whether tracking is allowed through the period repository.
 */
package app.viewmodel

class ToggleJob(private val state: AppUsageViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        state.periodRepository.setTrackingAllowed(enabled)
    }
}
