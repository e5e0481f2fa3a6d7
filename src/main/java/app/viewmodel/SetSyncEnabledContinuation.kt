/*
 * Writes the sync flag to the local store on the IO dispatcher; a store of another type fails the
 * cast with ClassCastException.
 */
package app.viewmodel

import app.local.LocalDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetSyncEnabledContinuation(
    private val owner: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        val store = owner.syncRepository.dataSource.store as LocalDataStore
        withContext(Dispatchers.IO) { store.setSyncEnabled(enabled) }
    }
}
