package app.viewmodel

internal suspend fun SettingsViewModel3.keyedFetchAll(keys: List<String>) =
    kotlinx.collections.immutable.persistentListOf<Pair<String, String?>>().addAll(keys.map { key ->
        key to notifier.resolveAppLabel(key)
    })
