/*
 * Converts ModificationFlagsEntity to and from a JSON object that holds an integer flagsVersion
 * and a nested flags object. The nested object is handed to the adapter that Moshi resolves for
 * FlagsEntity. Its reading and writing rules, and any errors it raises while the reader is inside
 * flags, come from that adapter. Both keys are required, and unknown keys are skipped.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ModificationFlagsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModificationFlagsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "flagsVersion",
        "flags",
    )

    private val flagsVersionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "flagsVersion")

    /**
     * Resolved once at construction and reused on every call.
     */
    private val flagsAdapter: JsonAdapter<FlagsEntity> =
        moshi.adapter(FlagsEntity::class.java, emptySet(), "flags")

    override fun fromJson(reader: JsonReader): ModificationFlagsEntity {
        var flagsVersion: Int? = null

        var flags: FlagsEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    flagsVersion = flagsVersionAdapter.fromJson(reader)
                                   ?: throw unexpectedNull("flagsVersion", "flagsVersion", reader)
                }
                1 -> {
                    // The nested adapter consumes the whole flags object, which leaves the reader
                    // at the next key of this object.
                    flags = flagsAdapter.fromJson(reader) ?: throw unexpectedNull("flags", "flags",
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
        // Example: an object with flags but no flagsVersion gets through the loop and then throws
        // a missing-property error for flagsVersion here.
        return ModificationFlagsEntity(flagsVersion = flagsVersion
                                                       ?: throw missingProperty("flagsVersion",
                                                                                "flagsVersion",
                                                                                reader),
                                       flags = flags ?: throw missingProperty("flags",
                                                                              "flags",
                                                                              reader))
    }

    /**
     * flagsVersion is written before flags, matching the order in options.
     */
    override fun toJson(writer: JsonWriter, value_: ModificationFlagsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flagsVersion")
        flagsVersionAdapter.toJson(writer, value_.flagsVersion)
        writer.name("flags")
        flagsAdapter.toJson(writer, value_.flags)
        writer.endObject()
    }

    /**
     * 45 = 21 prefix characters + 23 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("ModificationFlagsEntity")
        append(')')
    }
}
