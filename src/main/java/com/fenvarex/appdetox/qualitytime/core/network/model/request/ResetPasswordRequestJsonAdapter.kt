/*
 * Reads and writes ResetPasswordRequest as a JSON object whose only required key is email: unknown
 * keys are skipped, an explicit null email throws unexpectedNull, and an absent one throws
 * missingProperty after the object is closed.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResetPasswordRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "email",
                                "email",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // If email appears more than once, the last value read is the one used.
        return ResetPasswordRequest(email = email ?: throw Util.missingProperty("email", "email", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResetPasswordRequest?,
    ) {
        if (value == null) {
            // A null request is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(
            writer,
            value.email,
        )
        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 for GeneratedJsonAdapter(, 20 for ResetPasswordRequest and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')')
        }
}
