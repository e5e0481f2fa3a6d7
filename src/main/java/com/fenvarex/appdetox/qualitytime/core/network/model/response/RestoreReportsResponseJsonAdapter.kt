/*
 * Reads and writes RestoreReportsResponse with Moshi. The delegate adapters are built once per
 * instance from the given Moshi. fromJson matches each key against options, stores the decoded
 * value in a local, and builds the response only after endObject. toJson writes the five keys back
 * in a fixed order through the same delegates.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenvarex.appdetox.qualitytime.core.model.RestoreReportsEntity

@Suppress(
    "NullableBooleanElvis",
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
)
class RestoreReportsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestoreReportsResponse>() {

    /**
     * selectName returns a key's position in this list, so code is 0 and extras is 4. Reordering
     * these names without renumbering the when branches in fromJson sends values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "message",
        "additionalData",
        "data",
        "extras")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, setOf(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "message")
    private val dataAdapter: JsonAdapter<RestoreReportsEntity> = moshi.adapter<RestoreReportsEntity>(RestoreReportsEntity::class.java, setOf(), "data")
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, setOf(), "extras")

    /**
     * Capacity 44 matches the output length: 21 characters for the prefix with its parenthesis, 22
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RestoreReportsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RestoreReportsResponse {
        var statusCode: Int? = null
        var reasonPhrase: String? = null
        var errorType: String? = null
        var data_: RestoreReportsEntity? = null
        var reserved: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code is rejected here. A repeated code key simply
                // overwrites the earlier value, as happens for every field.
                0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)

                1 -> reasonPhrase = nullableStringAdapter.fromJson(reader)
                2 -> errorType = nullableStringAdapter.fromJson(reader)
                3 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)

                4 -> reserved = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are only detected now, after the whole object is consumed. For
        // example, {"code":0} reads code 0 and then throws missingProperty because data never
        // appeared.
        return RestoreReportsResponse(
            code = statusCode ?: throw Util.missingProperty("code", "code", reader),
            message = reasonPhrase,
            additionalData = errorType,
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            extras = reserved
        )
    }

    override fun toJson(writer: JsonWriter, value_: RestoreReportsResponse?) {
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
