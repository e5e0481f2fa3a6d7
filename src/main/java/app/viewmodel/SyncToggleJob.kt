package app.viewmodel

import app.scheduler.ForegroundServiceController

internal class SyncToggleJob(
  private val enabled: Boolean,
  private val settings: SettingsViewModel3,
) {
  /**
   * If the cast or the service call throws, the sync preference is left unchanged.
   */
  suspend fun run() {
    when (enabled) {
      true -> (settings.serviceManager as ForegroundServiceController).promoteToForeground()
      else -> (settings.serviceManager as ForegroundServiceController).stopService()
    }
    settings.preferences.syncPreferences(enabled)
  }
}
