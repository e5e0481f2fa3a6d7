/*
 * Builds the parameters for the install tracking event, only on first open. generateInstallParams
 * reads the first-open flag from the data store and marks first open done before fetching
 * anything. It then gets install referrer details from the logger and parses the raw referrer
 * string as a URL query to pull click_id, event_id and user_id. A fetch failure, a missing
 * referrer or an incomplete one ends in null. Valid details are saved through the container and
 * turned into InstallParams that carry the install-begin server timestamp and the click-to-install
 * delay.
 */
package app.tracking

import android.os.Build
import app.core.AppLogger
import app.datastore.flow.DataStoreHolder
import app.datastore.flow.FlowMapper2
import app.di.ServiceContainer
import app.tracking.model.EventType
import app.tracking.model.InstallParams
import app.tracking.model.InstallReferrerInfo
import app.tracking.model.ReferrerClickData
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl

class InstallParamGenerator(
    private val container: ServiceContainer,
    private val logger: AppLogger
) {
    suspend fun generateInstallParams(): InstallParams? {
        logger.logEvent(
            "generateInstallTrackingParameter"
        )

        val data = (container.dataStore as DataStoreHolder).dataStoreProvider.get().data

        val isFirstOpen = FlowMapper2(data, 1)
            .flowOn(
                Dispatchers.IO
            )
            .first() as Boolean

        // Once the flag has been cleared by an earlier call, every later call returns here with
        // null.
        if (isFirstOpen.not()) {
            logger.logEvent(
                "skip : current event is Install. but now is not first open"
            )
            return null
        }

        // The flag is cleared before the referrer fetch, so a failed or invalid fetch is never
        // retried on a later call.
        val holder = container.dataStore as DataStoreHolder
        withContext(
            Dispatchers.IO
        ) {
            holder.setFirstOpenDone()
        }

        logger.logEvent(
            "fetch install referrer"
        )

        // A failure from fetchUsage is logged with its stack trace and turned into null, so it
        // reaches the same null return as an invalid referrer.
        val referrerDetails = logger
            .fetchUsage()
            .onFailure {
                logger.logEvent(
                    "error while fetching referrer : ${it.stackTraceToString()}"
                )
            }
            .getOrNull()
            ?.let {
                // Putting the referrer after a fixed base URL and "?" lets the HttpUrl parser
                // split it into query parameters, so "click_id=a&event_id=3&user_id=u" gives
                // clickId "a", eventId 3 and userId "u". A null referrer becomes an empty query,
                // and all three lookups then return null.
                val uri = "https://www.example.com?${it.installReferrer.orEmpty()}"
                    .toHttpUrl()

                val info = InstallReferrerInfo(
                    clickData = ReferrerClickData(
                        clickId = uri.queryParameter("click_id").orEmpty(),
                        eventId = uri.queryParameter("event_id")?.toIntOrNull() ?: -1,
                        userId = uri.queryParameter("user_id").orEmpty(),
                        isSent = false
                    ),
                    referrerClickTimestampSeconds = it.referrerClickTimestampSeconds,
                    installBeginTimestampSeconds = it.installBeginTimestampSeconds,
                    googlePlayInstantParam = it.googlePlayInstantParam,
                    referrerClickTimestampServerSeconds = it.referrerClickTimestampServerSeconds,
                    installBeginTimestampServerSeconds = it.installBeginTimestampServerSeconds,
                    installVersion = it.installVersion.orEmpty()
                )

                logger.logEvent(
                    "received install referrer : ${it.installReferrer}"
                )

                // All three values must be present, and a single miss discards the whole referrer.
                if (info.clickData.clickId.isEmpty()
                    || info.clickData.eventId == -1
                    || info.clickData.userId.isEmpty()
                ) {
                    logger.logEvent(
                        "installReferrer is invalid."
                    )
                    null
                } else {
                    info
                }
            }

        if (referrerDetails == null) {
            logger.logEvent(
                "referrer details is null"
            )

            return null
        }

        logger.logEvent(
            "referrer details : $referrerDetails"
        )

        // Persisted only after validation has passed, so incomplete click data is never saved from
        // here.
        container.saveInstallReferrer(
            data = referrerDetails
        )

        // referrerToInstallMs converts the difference of the server timestamps from seconds to
        // milliseconds. A click at 1000 and an install begin at 1090 give (1090 - 1000) * 1000 =
        // 90000. The value is negative if the install-begin time comes before the click.
        return InstallParams(
            clickId = referrerDetails.clickData.clickId,
            eventId = EventType.Install.ordinal,
            userId = referrerDetails.clickData.userId,
            totalPurchaseValue = logger.syncPending().getOrNull(),
            iap = logger.loadLatest().getOrNull(),
            brand = Build.BRAND,
            model = Build.MODEL,
            osVersion = Build.VERSION.RELEASE.toString(),
            top3ProductHash = logger.refreshData().getOrNull(),
            top3ProductData = logger.loadCached().getOrNull(),
            country = Locale.getDefault().country,
            language = Locale.getDefault().language,
            timestampSeconds =
                referrerDetails.installBeginTimestampServerSeconds,
            referrerToInstallMs =
                (referrerDetails.installBeginTimestampServerSeconds -
                        referrerDetails.referrerClickTimestampServerSeconds) * 1000
        )
    }
}
