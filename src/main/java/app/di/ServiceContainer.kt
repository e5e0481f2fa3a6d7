/*
 * Keeps the application context and the tracker's DataStoreHolder, and turns an
 * InstallReferrerInfo into the cached referrer form stored there.
 */
package app.di

import android.content.Context
import app.datastore.flow.DataStoreHolder
import app.settings.CachedReferrerDetailsEntity
import app.settings.MobiwardsReferrerEntity
import app.tracking.model.InstallReferrerInfo

/** The tracker's container: the Application and the tracker's data store. */
class ServiceContainer(@JvmField val context: Context, @JvmField val dataStore: DataStoreHolder) {
    /** Caches the install referrer, not sent yet, in the tracker's data store. */
    suspend fun saveInstallReferrer(data: InstallReferrerInfo) {
        // The click data is copied field by field into a MobiwardsReferrerEntity, isSent included,
        // and the timestamps, the instant parameter and the install version pass unchanged. The
        // result goes through DataStoreHolder.cacheInstallReferrer as one DataStore edit, so this
        // call returns when that edit completes and a failing edit throws out of it.
        dataStore.cacheInstallReferrer(
            CachedReferrerDetailsEntity(
                mobiwardsReferrer = MobiwardsReferrerEntity(
                    clickId = data.clickData.clickId,
                    eventId = data.clickData.eventId,
                    userId = data.clickData.userId,
                    isSent = data.clickData.isSent,
                ),
                referrerClickTimestampSeconds = data.referrerClickTimestampSeconds,
                installBeginTimestampSeconds = data.installBeginTimestampSeconds,
                googlePlayInstantParam = data.googlePlayInstantParam,
                referrerClickTimestampServerSeconds = data.referrerClickTimestampServerSeconds,
                installBeginTimestampServerSeconds = data.installBeginTimestampServerSeconds,
                installVersion = data.installVersion,
            )
        )
    }
}
