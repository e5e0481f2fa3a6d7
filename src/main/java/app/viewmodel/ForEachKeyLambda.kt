/*
 * Adds each key to the excluded apps in list order, switching to IO per key.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HistoryViewModel.syncKeys(keys: List<String>) {
    keys.forEach { key ->
        withContext(Dispatchers.IO) {
            settings.addExcludedApp(key)
        }
    }
}
