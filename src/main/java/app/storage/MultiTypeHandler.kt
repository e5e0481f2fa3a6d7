/*
 * Turns install or event parameters into tracker requests carrying this device's details, posts
 * them to the tracker server, and keeps failed ones as JSON in a data store. One class plays three
 * roles by kind, reading first, second and third as different types. A kind-12 handler wraps a
 * kind-1 sender, which wraps a kind-0 store, so they must be built in that order. The sender adds
 * or removes each request's JSON in the store that failedRequests reads back.
 */
package app.storage

import android.provider.Settings
import android.telephony.TelephonyManager
import app.core.AppLogger
import app.datastore.flow.DataStoreHolder
import app.datastore.flow.FlowMapper2
import app.di.ServiceContainer
import app.events.EventRecord
import app.network.model.ApiSuccess
import app.reward.api.RewardApi
import app.tracking.model.EventParams
import app.tracking.model.InstallParams
import com.fenbelio.mobiwards.tracker.data.remote.model.TrackingRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.squareup.moshi.JsonAdapter
import dagger.Lazy
import events.EventBridge
import java.net.Inet4Address
import java.net.NetworkInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Retrofit

/**
 * The tracker's request handling, in three kinds:
 * - 0, the store: keeps the requests that failed to send, as JSON in the tracker's data store;
 * - 1, the sender: sends a request to the tracker server, keeping it in the store when that fails
 *   and dropping it from the store once it is sent;
 * - 12, the use cases SessionManager hands on: making requests, sending them, the kept requests
 *   and the log.
 */
class MultiTypeHandler private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) {
    constructor(eventSource: Lazy<DataStoreHolder>, paramSource: Lazy<JsonAdapter<EventRecord>>) :
        this(eventSource, paramSource, null, 0)

    constructor(store: MultiTypeHandler, helper: Retrofit.Builder, repository: EventBridge) :
        this(store, helper, repository, 1)

    /**
     * The given kind is kept as is; pipeline must be a kind-1 sender, because sendEvents calls its
     * send and failedRequests reads its store.
     */
    constructor(kind: Int, pipeline: MultiTypeHandler, container: ServiceContainer, logger: AppLogger) :
        this(pipeline, container, logger, kind)

    private val pipeline get() = first as MultiTypeHandler

    // kind 0

    @Suppress("UNCHECKED_CAST")
    private val adapter get() = (second as Lazy<JsonAdapter<EventRecord>>).get()

    private val holder get() = (first as Lazy<*>).get() as DataStoreHolder

    /**
     * Each emitted set of strings is parsed with the adapter, and any entry the adapter returns
     * null for is left out of the list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun storedRequests(): Flow<List<EventRecord>> =
        FlowMapper2(holder.dataStoreProvider.get().data, 0)
            .map { set -> (set as Set<String>).mapNotNull { adapter.fromJson(it) } }

    // kind 1

    private suspend fun send(event: EventRecord, host: String) {
        val store = first as MultiTypeHandler
        val log = third as EventBridge
        // A new Retrofit is built for every send, and baseUrl throws IllegalArgumentException when
        // host is not a URL whose path ends in a slash, before anything is posted or stored.
        val api = (second as Retrofit.Builder).baseUrl(host).build().create(RewardApi::class.java)
        // Install and Event differ only in the fourth argument, installTime or eventTime; any
        // other record throws before the store is touched.
        val result = when (event) {
            is TrackingRequest.Install -> api.postRewardInstall(
                event.clickId, event.eventId, event.userId, event.installTime, event.googleAdId,
                event.androidId, event.deviceBrand, event.deviceModel, event.deviceOsVersion,
                event.ipAddress, event.mobileCarrier, event.countryCode, event.language,
            )
            is TrackingRequest.Event -> api.postRewardEvent(
                event.clickId, event.eventId, event.userId, event.eventTime, event.googleAdId,
                event.androidId, event.deviceBrand, event.deviceModel, event.deviceOsVersion,
                event.ipAddress, event.mobileCarrier, event.countryCode, event.language,
            )
            else -> throw IllegalArgumentException("Not a tracker request: $event")
        }.await()
        val json = store.adapter.toJson(event)
        // Any result other than ApiSuccess counts as a failure; if the call or await throws,
        // neither branch runs and nothing is logged or stored.
        if (result is ApiSuccess) {
            log.addLog("sent : $event")
            store.holder.removeFailedRequest(json)
        } else {
            log.addLog("failed to send, kept for the next start : $event")
            store.holder.addFailedRequest(json)
        }
    }

    // kind 12

    suspend fun sendEvents(event: EventRecord, host: String) = pipeline.send(event, host)

    /**
     * The kind-1 sender's first is the kind-0 store.
     */
    fun failedRequests(): Flow<List<EventRecord>> = (pipeline.first as MultiTypeHandler).storedRequests()

    val logRepository: EventBridge get() = pipeline.third as EventBridge

    /**
     * The tracker request for install or event parameters, with this device's details; null for
     * anything else.
     */
    suspend fun toRecord(params: Any?): EventRecord? {
        if (params !is InstallParams && params !is EventParams) return null
        val context = (second as ServiceContainer).context
        // getAdvertisingIdInfo throws on the main thread or without Play services, and runCatching
        // turns any such failure into null.
        val googleAdId = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val carrier = context.getSystemService(TelephonyManager::class.java)?.networkOperatorName
        val ipAddress = runCatching {
            NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
        }.getOrNull()
        // Install takes timestampSeconds and referrerToInstallMs last, while Event puts
        // timestampSeconds fourth; neither passes on the purchase or product fields.
        return when (params) {
            is InstallParams -> TrackingRequest.Install(
                params.clickId, params.eventId, params.userId, googleAdId, androidId, params.brand,
                params.model, params.osVersion, ipAddress, carrier, params.country, params.language,
                params.timestampSeconds, params.referrerToInstallMs,
            )
            else -> with(params as EventParams) {
                TrackingRequest.Event(
                    clickId, eventId, userId, timestampSeconds, googleAdId, androidId, brand, model,
                    osVersion, ipAddress, carrier, country, language,
                )
            }
        }
    }
}
