/*
 * Reads and writes UserResponse with Moshi. fromJson steps through the object's keys, sends each
 * known key by its options index to a delegate adapter, skips the rest, and then builds the
 * response. toJson writes the five keys in a fixed order. Only code is mandatory here, because
 * data is declared nullable and passes through without checks.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity

@Suppress(
    "NullableBooleanElvis",
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
)
class UserResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "message",
        "additionalData",
        "data",
        "extras")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, setOf(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "message")
    /**
     * This adapter is typed as nullable, so a JSON null for data yields null instead of an error,
     * and a missing data key leaves it null as well.
     */
    private val nullableDataAdapter: JsonAdapter<UserEntity?> = moshi.adapter<UserEntity?>(UserEntity::class.java, setOf(), "data")
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, setOf(), "extras")

    /**
     * 34 is the exact output length: 21 for the prefix, 12 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserResponse {
        var statusCode: Int? = null
        var reasonPhrase: String? = null
        var errorType: String? = null
        var data_: UserEntity? = null
        var reserved: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // code stays mandatory. An explicit null throws unexpectedNull here, and an absent
                // key throws missingProperty when the response is built.
                0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)

                1 -> reasonPhrase = nullableStringAdapter.fromJson(reader)
                2 -> errorType = nullableStringAdapter.fromJson(reader)
                3 -> data_ = nullableDataAdapter.fromJson(reader)
                4 -> reserved = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":3,"data":null,"x":true} gives code 3 with null data, message,
        // additionalData and extras, and x is skipped as unknown.
        return UserResponse(
            code = statusCode ?: throw Util.missingProperty("code", "code", reader),
            message = reasonPhrase,
            additionalData = errorType,
            data = data_,
            extras = reserved
        )
    }

    /**
     * Writing a null UserResponse throws NullPointerException. Wrap the adapter with nullSafe() to
     * emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: UserResponse?) {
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
        nullableDataAdapter.toJson(writer, value_.data)
        writer.name("extras")
        nullableAnyAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
