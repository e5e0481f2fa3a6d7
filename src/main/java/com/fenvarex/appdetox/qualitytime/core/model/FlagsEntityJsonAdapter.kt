/*
 * Reads and writes FlagsEntity as a JSON object. Its upper-case keys INCOMING_COMMANDS and
 * SERVICE_PROPERTIES map to the properties isUserIncomingCommands and isServicePropertiesUpdated.
 * When reading, both keys must be present and non-null, and unknown keys are skipped.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FlagsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlagsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "INCOMING_COMMANDS",
        "SERVICE_PROPERTIES",
    )

    /**
     * One Boolean adapter serves both flags. The "isUserIncomingCommands" argument only labels it
     * in Moshi's messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isUserIncomingCommands")

    override fun fromJson(reader: JsonReader): FlagsEntity {
        var isUserIncomingCommands: Boolean? = null

        var isServicePropertiesUpdated: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The error helpers receive both the Kotlin property name and the JSON key, so a
            // message can report either one.
            when (reader.selectName(options)) {
                0 -> {
                    isUserIncomingCommands = booleanAdapter.fromJson(reader)
                                             ?: throw unexpectedNull("isUserIncomingCommands",
                                                                     "INCOMING_COMMANDS",
                                                                     reader)
                }
                1 -> {
                    isServicePropertiesUpdated = booleanAdapter.fromJson(reader)
                                                 ?: throw unexpectedNull("isServicePropertiesUpdated",
                                                                         "SERVICE_PROPERTIES",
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
        // The arguments are positional, so their order must match FlagsEntity's constructor.
        // Because both are Boolean, a swap would still compile and would silently exchange the two
        // flags. Example: {"INCOMING_COMMANDS":true} fails here with a missing-property error for
        // SERVICE_PROPERTIES.
        return FlagsEntity(isUserIncomingCommands
                                                    ?: throw missingProperty("isUserIncomingCommands",
                                                                             "INCOMING_COMMANDS",
                                                                             reader),
                           isServicePropertiesUpdated
                                                        ?: throw missingProperty("isServicePropertiesUpdated",
                                                                                 "SERVICE_PROPERTIES",
                                                                                 reader))
    }

    /**
     * Writes under the same upper-case keys that fromJson expects, so its output reads back to
     * equal values.
     */
    override fun toJson(writer: JsonWriter, value_: FlagsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("INCOMING_COMMANDS")
        booleanAdapter.toJson(writer, value_.isUserIncomingCommands)
        writer.name("SERVICE_PROPERTIES")
        booleanAdapter.toJson(writer, value_.isServicePropertiesUpdated)
        writer.endObject()
    }

    /**
     * 33 = 21 prefix characters + 11 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("FlagsEntity")
        append(')')
    }
}
