/*
 * Wraps the tracker's preferences DataStore behind four suspend edits. Each passes an action
 * object to edit, cast to the lambda type edit expects, and the actions do the writing. The holder
 * keeps no state of its own, and DataStore applies each edit as one transaction.
 */
package app.datastore.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.CachedReferrerDetailsEntity
import javax.inject.Provider

/** The tracker's preferences store and its edits (first open, cached referrer, requests to resend). */
@Suppress("UNCHECKED_CAST")
class DataStoreHolder(val dataStoreProvider: Provider<DataStore<Preferences>>) {
    suspend fun setFirstOpenDone() {
        // Provider.get runs on every edit, so the store is looked up per call and never kept in a
        // field.
        dataStoreProvider.get().edit(SetFlagAction(null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun cacheInstallReferrer(entity: CachedReferrerDetailsEntity) {
        dataStoreProvider.get().edit(WriteSettingsAction(entity, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun addFailedRequest(json: String) {
        dataStoreProvider.get().edit(AddItemToSetAction(json, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun removeFailedRequest(json: String) {
        dataStoreProvider.get().edit(RemoveItemFromSetAction(json, null) as suspend (MutablePreferences) -> Unit)
    }
}
