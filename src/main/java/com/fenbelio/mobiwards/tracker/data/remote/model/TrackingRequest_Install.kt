package com.fenbelio.mobiwards.tracker.data.remote.model

import com.squareup.moshi.JsonClass
import tracking.TrackingApi

/**
 * Install tracking event.
 */
@JsonClass(generateAdapter = true)
data class TrackingRequest_Install(

    // XXX: Identifiers.
    val clickId: String,
    val eventId: Int,
    val userId: String,

    // XXX: Device info.
    val googleAdId: String?,
    val androidId: String?,
    val deviceBrand: String?,
    val deviceModel: String?,
    val deviceOsVersion: String?,
    val ipAddress: String?,
    val mobileCarrier: String?,
    val countryCode: String?,
    val language: String?,

    // XXX: Times.
    val installTime: Long,
    val clickToInstallTime: Long,

    ): TrackingApi() {

    /**
     * Labels the output "Install" rather than the class name. hashCode and equals stay data-class
     * generated, following constructor order with the two times last.
     */
    override fun toString(): String =
        "Install(clickId=$clickId, eventId=$eventId, userId=$userId, googleAdId=$googleAdId, androidId=$androidId, " +
            "deviceBrand=$deviceBrand, deviceModel=$deviceModel, deviceOsVersion=$deviceOsVersion, " +
            "ipAddress=$ipAddress, mobileCarrier=$mobileCarrier, countryCode=$countryCode, language=$language, " +
            "installTime=$installTime, clickToInstallTime=$clickToInstallTime)"
}
