package app.viewmodel


internal class SyncToggleJob(
  private val enabled: Boolean,
  private val settings: SettingsViewModel3,
) {
  /**
   * If the cast or the service call throws, the sync preference is left unchanged.
   */
  suspend fun run() {
    when (enabled) {
      true -> settings.serviceManager.promoteToForeground()
      else -> settings.serviceManager.stopService()
    }
    settings.preferences.syncPreferences(enabled)
  }
}
