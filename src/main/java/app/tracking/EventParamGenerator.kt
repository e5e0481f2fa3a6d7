/*
 * Builds the parameters for a tracking event from install referrer details already held in the
 * data store. generateEventParams maps the data store's data flow through FlowMapper2 and
 * BranchingFlow on the IO dispatcher and takes the first emission as an InstallReferrerInfo. It
 * returns null when the click data lacks a click id, event id or user id. Otherwise it writes the
 * details back through the holder's cacheInstallReferrer, then builds EventParams from the click
 * data, the logger's purchase and product values, the device build fields and the default locale.
 */
package app.tracking

import android.os.Build
import app.coroutine.BranchingFlow
import app.core.AppLogger
import app.datastore.flow.DataStoreHolder
import app.datastore.flow.FlowMapper2
import app.di.ServiceContainer
import app.settings.CachedReferrerDetailsEntity
import app.settings.MobiwardsReferrerEntity
import app.tracking.model.EventParams
import app.tracking.model.EventType
import app.tracking.model.InstallReferrerInfo
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class EventParamGenerator(
    private val container: ServiceContainer,
    private val logger: AppLogger
) {
    suspend fun generateEventParams(
        type: EventType,
        timestampSeconds: Long
    ): EventParams? {
        logger.logEvent(
            "generateEventTrackingParameter"
        )

        // The cast requires container.dataStore to be a DataStoreHolder; any other implementation
        // throws ClassCastException here and again before caching.
        val data = (container.dataStore as DataStoreHolder).dataStoreProvider.get().data

        // first() suspends until the combined flow emits once and then cancels it; the cast throws
        // if that emission is not an InstallReferrerInfo.
        val referrerDetails = BranchingFlow(
            FlowMapper2(data, 2)
                .flowOn(
                    Dispatchers.IO
                ),
            container,
            1
        )
            .flowOn(
                Dispatchers.IO
            )
            .first() as InstallReferrerInfo

        // These three checks are the same validity rule InstallParamGenerator applies before
        // saving, where -1 marks a missing or non-numeric event_id.
        if (referrerDetails.clickData.clickId.isEmpty()
            || referrerDetails.clickData.eventId == -1
            || referrerDetails.clickData.userId.isEmpty()
        ) {
            logger.logEvent(
                "referrer is invalid, data : ${referrerDetails.clickData}"
            )
            return null
        }

        logger.logEvent(
            "current event is ${type.name}."
        )

        referrerDetails
            .let {
                // Every referrer field is copied one-to-one, isSent included, so caching leaves
                // the sent flag unchanged.
                CachedReferrerDetailsEntity(
                    mobiwardsReferrer = MobiwardsReferrerEntity(
                        clickId = it.clickData.clickId,
                        eventId = it.clickData.eventId,
                        userId = it.clickData.userId,
                        isSent = it.clickData.isSent
                    ),
                    referrerClickTimestampSeconds = it.referrerClickTimestampSeconds,
                    installBeginTimestampSeconds = it.installBeginTimestampSeconds,
                    googlePlayInstantParam = it.googlePlayInstantParam,
                    referrerClickTimestampServerSeconds = it.referrerClickTimestampServerSeconds,
                    installBeginTimestampServerSeconds = it.installBeginTimestampServerSeconds,
                    installVersion = it.installVersion
                )
            }
            .let { entity ->
                val holder = container.dataStore as DataStoreHolder
                // The write finishes before the params are built, and an exception from it
                // propagates, so no EventParams are returned in that case.
                withContext(
                    Dispatchers.IO
                ) {
                    holder.cacheInstallReferrer(entity)
                }
            }

        // eventId is the ordinal of type, not the stored clickData.eventId, so reordering
        // EventType constants changes the values produced; each logger result goes through
        // getOrNull, so a failed lookup leaves that field null instead of aborting.
        return EventParams(
            clickId = referrerDetails.clickData.clickId,
            eventId = type.ordinal,
            userId = referrerDetails.clickData.userId,
            timestampSeconds = timestampSeconds,
            totalPurchaseValue = logger.syncPending().getOrNull(),
            iap = logger.loadLatest().getOrNull(),
            brand = Build.BRAND,
            model = Build.MODEL,
            osVersion = Build.VERSION.RELEASE.toString(),
            top3ProductHash = logger.refreshData().getOrNull(),
            top3ProductData = logger.loadCached().getOrNull(),
            country = Locale.getDefault().country,
            language = Locale.getDefault().language
        )
    }
}
