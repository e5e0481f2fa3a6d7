package app.viewmodel

internal suspend fun SettingsViewModel3.keyedFetchAll(keys: List<String>) =
    w7.a_2.m(keys.map { key ->
        key to notifier.resolveAppLabel(key)
    })
