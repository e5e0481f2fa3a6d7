/*
 * Moves the service to the foreground when enabled and stops it otherwise, then syncs preferences
 * with the same flag.
 */
package app.viewmodel

class LoadingToggleCoroutine(
    private val enabled: Boolean,
    private val host: DailyUsageViewModel
) {
    suspend fun run() {
        if (enabled) {
            host.serviceHolder.promoteToForeground()
        } else {
            host.serviceHolder.stopService()
        }
        host.serviceManager.syncPreferences(enabled)
    }
}
