/*
 * Writes the lock-enabled flag to the local store on the IO dispatcher.
 */
package app.viewmodel

import app.local.LocalDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetLockEnabledContinuation(
    private val owner: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        val store = owner.lockRepository.dataSource.store as LocalDataStore
        withContext(Dispatchers.IO) { store.setLockEnabled(enabled) }
        // Reached only after the store write returns, with the owner's lockEnabled field and the
        // new value.
        com.bumptech.glide.d_2.i(owner.lockEnabled, enabled)
    }
}
