/*
 * Passes the enabled flag to the owner's appInfoProvider and suspends until setScreenEnabled
 * returns.
 */
package app.viewmodel

import app.viewmodel.AppUsageViewModel

class ToggleCoroutine(
    private val owner: AppUsageViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        owner.appInfoProvider.setScreenEnabled(enabled)
    }
}
