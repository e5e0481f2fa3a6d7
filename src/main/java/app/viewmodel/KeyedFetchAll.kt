/*
 * Pairs each key with notifier.resolveAppLabel's result, as a persistent list, keeping key order.
 */
package app.viewmodel

import kotlinx.collections.immutable.toPersistentList

internal suspend fun SettingsViewModel3.keyedFetchAll(keys: List<String>) =
    keys.map { key ->
        key to notifier.resolveAppLabel(key)
    }.toPersistentList()
