package com.fenbelio.mobiwards.tracker.data.remote.model

import com.squareup.moshi.JsonClass
import tracking.TrackingApi

/**
 * The tracker's two requests.
 */
sealed interface TrackingRequest {

    /**
     * Additional event tracking request.
     *
     * @param clickId id of the click.
     * @param eventId id of the event.
     * @param userId the user identifier.
     * @param eventTime the event creation time.
     * @param googleAdId the Android users' Google advertising id.
     * @param androidId the Android users' id.
     * @param deviceBrand the brand of the Android user's device.
     * @param deviceModel the model of the Android user's device.
     * @param deviceOsVersion the Android OS version.
     * @param ipAddress the Android user's ip address.
     * @param mobileCarrier the Android user's mobile carrier.
     * @param countryCode the Android user's country code.
     * @param language the Android user's language.
     */
    @JsonClass(generateAdapter = true)
    data class Event(

        // XXX: Identifiers.
        val clickId: String,
        val eventId: Int,
        val userId: String,

        // XXX: Event time.
        val eventTime: Long,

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

        ): TrackingApi(), TrackingRequest {

        // The event time is hashed last, after the device info.
        override fun hashCode(): Int {
            // Overrides the data-class hash so that eventTime is mixed in last instead of fourth. The
            // data-class equals still covers the same fields, so equal objects still hash alike. A
            // null device field adds 0, and Int overflow wraps silently.
            var result = clickId.hashCode()
            result = result * 31 + eventId.hashCode()
            result = result * 31 + userId.hashCode()
            result = result * 31 + (googleAdId?.hashCode() ?: 0)
            result = result * 31 + (androidId?.hashCode() ?: 0)
            result = result * 31 + (deviceBrand?.hashCode() ?: 0)
            result = result * 31 + (deviceModel?.hashCode() ?: 0)
            result = result * 31 + (deviceOsVersion?.hashCode() ?: 0)
            result = result * 31 + (ipAddress?.hashCode() ?: 0)
            result = result * 31 + (mobileCarrier?.hashCode() ?: 0)
            result = result * 31 + (countryCode?.hashCode() ?: 0)
            result = result * 31 + (language?.hashCode() ?: 0)
            // This is the last step with no further multiplication, so two requests that differ only
            // in eventTime differ in hash by the difference of the Long hashes. For example, eventTime
            // 1 and 2 give hashes one apart.
            result = result * 31 + eventTime.hashCode()
            return result
        }

        /**
         * Labels the output "Event" rather than the class name, and lists eventTime last, matching the
         * hash order.
         */
        override fun toString(): String =
            "Event(clickId=$clickId, eventId=$eventId, userId=$userId, googleAdId=$googleAdId, androidId=$androidId, " +
                "deviceBrand=$deviceBrand, deviceModel=$deviceModel, deviceOsVersion=$deviceOsVersion, " +
                "ipAddress=$ipAddress, mobileCarrier=$mobileCarrier, countryCode=$countryCode, language=$language, " +
                "eventTime=$eventTime)"
    }

    /**
     * Install tracking event.
     */
    @JsonClass(generateAdapter = true)
    data class Install(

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

        ): TrackingApi(), TrackingRequest {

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
}
