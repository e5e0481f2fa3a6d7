/*
 * Reads and writes TrackingRequest.Install as a JSON object that has the same twelve leading
 * properties as an event, plus two Long timestamps, installTime and clickToInstallTime.
 * JsonReader.Options maps each name to an index from 0 to 13, and the branches in fromJson are
 * keyed on those indices. Values are held in nullable locals during the read loop and checked for
 * presence only when the Install is built, so a missing key is reported after the whole object has
 * been consumed. toJson writes the properties in a fixed order through four shared adapters, with
 * longAdapter used for both timestamps.
 */
package com.fenbelio.mobiwards.tracker.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class TrackingRequest_InstallJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackingRequest.Install>() {
    /**
     * Inserting or reordering a name here shifts every later index, so the branches in fromJson
     * must be renumbered to match; "clickToInstallTime" is 13.
     */
    val options: JsonReader.Options = JsonReader.Options.of("clickId", "eventId", "userId", "googleAdId", "androidId",
            "deviceBrand", "deviceModel", "deviceOsVersion", "ipAddress", "mobileCarrier",
            "countryCode", "language", "installTime", "clickToInstallTime")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clickId")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "eventId")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "googleAdId")

    /**
     * Handles both installTime and clickToInstallTime, even though it is looked up under the first
     * name.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "installTime")

    /**
     * Key order in the input does not matter. For
     * {"userId":"u","clickId":"c","eventId":7,"installTime":10,"clickToInstallTime":4}, the loop
     * fills five locals, the other nine stay null, and an Install is returned. Dropping
     * "clickToInstallTime" from that input makes construction fail with missingProperty.
     */
    override fun fromJson(reader: JsonReader): TrackingRequest.Install {
        var clickId: String? = null
        var eventId: Int? = null
        var userId: String? = null
        var googleAdId: String? = null
        var androidId: String? = null
        var deviceBrand: String? = null
        var deviceModel: String? = null
        var deviceOsVersion: String? = null
        var ipAddress: String? = null
        var mobileCarrier: String? = null
        var countryCode: String? = null
        var language: String? = null
        var installTime: Long? = null
        var clickToInstallTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()}
                // clickId, eventId and userId reject an explicit null immediately with
                // unexpectedNull, which names the property.
                0 -> {
                    clickId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickId", "clickId", reader)
                }
                1 -> {
                    eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                // These nine optional strings take either null or a string; if a key is repeated,
                // the last value read is kept.
                3 -> googleAdId = nullableStringAdapter.fromJson(reader)
                4 -> androidId = nullableStringAdapter.fromJson(reader)
                5 -> deviceBrand = nullableStringAdapter.fromJson(reader)
                6 -> deviceModel = nullableStringAdapter.fromJson(reader)
                7 -> deviceOsVersion = nullableStringAdapter.fromJson(reader)
                8 -> ipAddress = nullableStringAdapter.fromJson(reader)
                9 -> mobileCarrier = nullableStringAdapter.fromJson(reader)
                10 -> countryCode = nullableStringAdapter.fromJson(reader)
                11 -> language = nullableStringAdapter.fromJson(reader)
                // Both timestamps are required, so a null here throws at once instead of reaching
                // the missing-property check.
                12 -> {
                    installTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installTime", "installTime", reader)
                }
                13 -> {
                    clickToInstallTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickToInstallTime", "clickToInstallTime", reader)
                }
            }
        }
        // endObject runs before the required-property checks below, so the object has been fully
        // read whenever missingProperty is thrown.
        reader.endObject()
        return TrackingRequest.Install(
                clickId = clickId ?: throw Util.missingProperty("clickId", "clickId", reader),
                eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                googleAdId = googleAdId,
                androidId = androidId,
                deviceBrand = deviceBrand,
                deviceModel = deviceModel,
                deviceOsVersion = deviceOsVersion,
                ipAddress = ipAddress,
                mobileCarrier = mobileCarrier,
                countryCode = countryCode,
                language = language,
                installTime = installTime ?: throw Util.missingProperty("installTime", "installTime", reader),
                clickToInstallTime = clickToInstallTime ?: throw Util.missingProperty("clickToInstallTime", "clickToInstallTime", reader)
                )}

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TrackingRequest.Install?) {
        // A null Install is refused here; nullable values must be written through nullSafe()
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, optional ones included, in the options order; fromJson does
        // not depend on that order.
        writer.beginObject()
        writer.name("clickId")
        stringAdapter.toJson(writer, value.clickId)
        writer.name("eventId")
        intAdapter.toJson(writer, value.eventId)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("googleAdId")
        nullableStringAdapter.toJson(writer, value.googleAdId)
        writer.name("androidId")
        nullableStringAdapter.toJson(writer, value.androidId)
        writer.name("deviceBrand")
        nullableStringAdapter.toJson(writer, value.deviceBrand)
        writer.name("deviceModel")
        nullableStringAdapter.toJson(writer, value.deviceModel)
        writer.name("deviceOsVersion")
        nullableStringAdapter.toJson(writer, value.deviceOsVersion)
        writer.name("ipAddress")
        nullableStringAdapter.toJson(writer, value.ipAddress)
        writer.name("mobileCarrier")
        nullableStringAdapter.toJson(writer, value.mobileCarrier)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("installTime")
        longAdapter.toJson(writer, value.installTime)
        writer.name("clickToInstallTime")
        longAdapter.toJson(writer, value.clickToInstallTime)
        writer.endObject()}

    override fun toString(): String = "GeneratedJsonAdapter(TrackingRequest.Install)"
}
