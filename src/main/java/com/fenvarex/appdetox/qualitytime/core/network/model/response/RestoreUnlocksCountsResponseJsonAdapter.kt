/*
 * Maps JSON objects to RestoreUnlocksCountsResponse and back for Moshi. fromJson loops over the
 * keys with selectName, decodes each known key with the delegate for its type into a nullable
 * local, and skips unknown keys. It builds the response only after endObject, so required fields
 * are checked at the end. toJson mirrors this by emitting code, message, additionalData, data and
 * extras in that order.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenvarex.appdetox.qualitytime.core.model.RestoreUnlocksCountsEntity

@Suppress(
    "NullableBooleanElvis",
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
)
class RestoreUnlocksCountsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestoreUnlocksCountsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "message",
        "additionalData",
        "data",
        "extras")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, setOf(), "code")
    /**
     * One String adapter serves both message and additionalData. The "message" argument is only
     * the property name Moshi uses when reporting errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "message")
    private val dataAdapter: JsonAdapter<RestoreUnlocksCountsEntity> = moshi.adapter<RestoreUnlocksCountsEntity>(RestoreUnlocksCountsEntity::class.java, setOf(), "data")
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, setOf(), "extras")

    /**
     * 50 is the exact output length: 21 for the prefix, 28 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RestoreUnlocksCountsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RestoreUnlocksCountsResponse {
        var statusCode: Int? = null
        var reasonPhrase: String? = null
        var errorType: String? = null
        var data_: RestoreUnlocksCountsEntity? = null
        var reserved: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)

                1 -> reasonPhrase = nullableStringAdapter.fromJson(reader)
                2 -> errorType = nullableStringAdapter.fromJson(reader)
                // data is required, so a JSON null here throws unexpectedNull, reported under the
                // property data_ and the JSON name data.
                3 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)

                4 -> reserved = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, so extra fields in the payload do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestoreUnlocksCountsResponse(
            code = statusCode ?: throw Util.missingProperty("code", "code", reader),
            message = reasonPhrase,
            additionalData = errorType,
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            extras = reserved
        )
    }

    /**
     * A null response cannot be written directly and throws. Callers that need null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RestoreUnlocksCountsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("additionalData")
        nullableStringAdapter.toJson(writer, value_.additionalData)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("extras")
        nullableAnyAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
