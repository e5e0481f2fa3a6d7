package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExcludedAppsViewModel.syncKeys(keys: List<String>) {
    // Keys are added one by one in list order; an empty list writes nothing.
    keys.forEach { key ->
        val dataSource = appInfoRepository.repository.dataSource
        withContext(Dispatchers.IO) {
            dataSource.addExcludedApp(key)
        }
    }
}
