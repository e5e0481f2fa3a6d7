/*
 * Writes the notification flag to the local store on the IO dispatcher; a store of another type
 * fails the cast with ClassCastException.
 */
package app.viewmodel

import app.local.LocalDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetNotifyEnabledContinuation(
    private val owner: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        val store = owner.notifyRepository.dataSource.store as LocalDataStore
        withContext(Dispatchers.IO) { store.setNotifyEnabled(enabled) }
    }
}
