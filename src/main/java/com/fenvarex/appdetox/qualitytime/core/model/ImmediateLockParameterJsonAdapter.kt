/*
 * Reads and writes ImmediateLockParameter as a JSON object with the single key "value", holding a
 * Long. On reading, the key must be present and non-null, and other keys are ignored.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ImmediateLockParameterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImmediateLockParameter>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
    )

    private val valueAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ImmediateLockParameter {
        // Holds the parsed Long until the object ends. Null here means the key has not been seen
        // yet.
        var value_: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors name the property "value__" and the JSON key "value".
                    value_ =
                        valueAdapter.fromJson(reader) ?: throw unexpectedNull("value__",
                                                                              "value",
                                                                              reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"value":5000,"x":1} gives a parameter of 5000, with the x pair skipped. {}
        // fails here.
        return ImmediateLockParameter(value_
                                              ?: throw missingProperty("value__", "value", reader))
    }

    /**
     * The output always contains exactly one key.
     */
    override fun toJson(writer: JsonWriter, value_: ImmediateLockParameter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 44 = 21 prefix characters + 22 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ImmediateLockParameter")
        append(')')
    }
}
