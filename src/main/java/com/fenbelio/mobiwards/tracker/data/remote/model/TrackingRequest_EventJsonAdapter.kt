/*
 * Converts TrackingRequest.Event to and from a JSON object with thirteen named properties, using
 * Moshi's streaming reader and writer. The options table fixes each property's index, and the
 * branches in fromJson use those same indices, so the two must change together. Four shared child
 * adapters read and write the values: one for the required strings, one for the Int, one for the
 * optional strings and one for the Long. Reading collects values into nullable locals and builds
 * the Event only after the whole object is consumed, while writing emits every property in table
 * order.
 */
package com.fenbelio.mobiwards.tracker.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class TrackingRequest_EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackingRequest.Event>() {
    /**
     * selectName returns the position of a matched name in this list, so "eventId" gives 1 and
     * "eventTime" gives 12; any name not listed gives -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("clickId", "eventId", "userId", "googleAdId",
            "androidId", "deviceBrand", "deviceModel", "deviceOsVersion", "ipAddress", "mobileCarrier",
            "countryCode", "language", "eventTime")

    /**
     * Serves both clickId and userId; the name argument only labels the lookup.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clickId")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "eventId")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "googleAdId")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventTime")

    /**
     * Properties may arrive in any order, and a repeated name overwrites the earlier value.
     * Example: {"clickId":"a","eventId":3,"userId":"u","eventTime":5,"extra":[1]} yields an Event
     * with those four values, every optional string null, and "extra" skipped.
     */
    override fun fromJson(reader: JsonReader): TrackingRequest.Event {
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
        var eventTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                // For a required field, an explicit JSON null fails here at once with
                // unexpectedNull, while an absent key is caught only after endObject.
                0 -> {
                    clickId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickId", "clickId", reader)
                }
                1 -> {
                    eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                3 -> {
                    // Optional strings accept both null and absence, and either way the local
                    // stays null.
                    googleAdId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    androidId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    deviceBrand = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    deviceModel = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    deviceOsVersion = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    ipAddress = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    mobileCarrier = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    language = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated left to right, so if several required keys are absent, the
        // error names the first missing one in the order clickId, eventId, userId, eventTime.
        return TrackingRequest.Event(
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
                eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader)
                )}

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TrackingRequest.Event?) {
        // Callers that may hold a null Event must use the nullSafe() wrapper instead of this
        // adapter directly.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the fixed options order whatever order they were read in, and
        // optional fields are passed to the writer even when null.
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
        writer.name("eventTime")
        longAdapter.toJson(writer, value.eventTime)
        writer.endObject()}

    override fun toString(): String = "GeneratedJsonAdapter(TrackingRequest.Event)"
}
