/*
 * Starts the service in the foreground or stops it to match the flag, then saves the flag in
 * settings.
 */
package app.viewmodel

class ToggleStateJob(private val enabled: Boolean, private val owner: SettingsViewModel) {
    suspend operator fun invoke() {
        if (enabled) {
            owner.serviceController.promoteToForeground()
        } else {
            owner.serviceController.stopService()
        }
        owner.settingsRepository.writeToggle(enabled)
    }
}
