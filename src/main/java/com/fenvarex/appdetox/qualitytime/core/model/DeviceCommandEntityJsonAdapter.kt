/*
 * Converts DeviceCommandEntity to and from a JSON object with four required keys: name, commandId,
 * collapsingCommandNames and parameters. fromJson matches each key against options and holds each
 * value in a nullable local. It builds the entity only after the whole object is read. toJson
 * writes the four keys in a fixed order.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeviceCommandEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceCommandEntity>() {
    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "commandId",
        "collapsingCommandNames",
        "parameters",
    )

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val commandIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "commandId")

    /**
     * The parameterized List<String> type makes Moshi read each element as a String.
     */
    private val collapsingCommandNamesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "collapsingCommandNames",
        )

    /**
     * A key that appears twice keeps its last value, because each branch reassigns the local. A
     * JSON null fails at once through unexpectedNull. A key that never appears fails only after
     * endObject, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): DeviceCommandEntity {
        var name: String? = null

        var commandId: Long? = null

        var collapsingCommandNames: List<String>? = null

        var parameters: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name =
                        nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                1 -> {
                    commandId = commandIdAdapter.fromJson(reader)
                                ?: throw unexpectedNull("commandId", "commandId", reader)
                }
                2 -> {
                    collapsingCommandNames = collapsingCommandNamesAdapter.fromJson(reader)
                                             ?: throw unexpectedNull("collapsingCommandNames",
                                                                     "collapsingCommandNames",
                                                                     reader)
                }
                3 -> {
                    // parameters is a plain String, so it reuses the String adapter built for
                    // name.
                    parameters = nameAdapter.fromJson(reader)
                                 ?: throw unexpectedNull("parameters", "parameters", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"a","commandId":7,"collapsingCommandNames":[],"parameters":"x"}
        // succeeds, since an empty list is accepted. Dropping any one of these keys throws here.
        return DeviceCommandEntity(
            name = name ?: throw missingProperty("name", "name", reader),
            commandId =
            commandId
            ?: throw missingProperty("commandId", "commandId", reader),
            collapsingCommandNames =
            collapsingCommandNames
            ?: throw missingProperty("collapsingCommandNames", "collapsingCommandNames", reader),
            parameters = parameters
                         ?: throw missingProperty("parameters", "parameters", reader)
        )

    }

    /**
     * Null is rejected here, so callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DeviceCommandEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("commandId")
        commandIdAdapter.toJson(writer, value_.commandId)
        writer.name("collapsingCommandNames")
        collapsingCommandNamesAdapter.toJson(writer, value_.collapsingCommandNames)
        writer.name("parameters")
        nameAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length: 21 characters for the prefix, 19 for the type name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("DeviceCommandEntity")
        append(')')
    }
}
