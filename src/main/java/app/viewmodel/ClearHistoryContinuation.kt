/*
 * Deletes the stored history on the IO dispatcher.
 */
package app.viewmodel

import app.local.LocalDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearHistoryContinuation(private val owner: HistoryViewModel) {
    suspend fun run() {
        // Throws ClassCastException when the store is any other type.
        val store = owner.historyRepository.dataSource.store as LocalDataStore
        withContext(Dispatchers.IO) { store.clearHistory() }
    }
}
