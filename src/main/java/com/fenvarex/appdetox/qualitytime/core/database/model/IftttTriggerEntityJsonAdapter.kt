/*
 * Converts IftttTriggerEntity to and from JSON with Moshi, reading and writing only id, type and
 * optPkg. The ignored uid, value and enable properties take their constructor defaults on read.
 * Each field value passes through the adapter Moshi supplies for its type.
 */
package com.fenvarex.appdetox.qualitytime.core.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.lock.model.UsageKind

class IftttTriggerEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IftttTriggerEntity>() {
    /**
     * The name order sets selectName's result: 0 is id, 1 is type, 2 is optPkg, and -1 is any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "optPkg")
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val typeAdapter: JsonAdapter<UsageKind> = moshi.adapter(UsageKind::class.java, emptySet(), "type")
    private val optPkgAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "optPkg")

    override fun toString(): String = "GeneratedJsonAdapter(IftttTriggerEntity)"

    override fun fromJson(reader: JsonReader): IftttTriggerEntity {
        reader.beginObject()
        var id: Int? = null
        var type: UsageKind? = null
        var optPkg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = idAdapter.fromJson(reader)

                1 -> {
                    type = this.typeAdapter.fromJson(reader)
                    // type is non-null in the entity, so an explicit JSON null fails here, while a
                    // null id or optPkg is kept.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> optPkg = this.optPkgAdapter.fromJson(reader)

                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // break reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing type key fails only after the whole object is read; for example, input holding
        // only id throws here.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return IftttTriggerEntity(
            id = id,
            type = type,
            optPkg = optPkg,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IftttTriggerEntity?,
    ) {
        // The entity's three JSON fields are always written, and a null id or optPkg goes to its
        // adapter as null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("optPkg")
        optPkgAdapter.toJson(writer, value_.optPkg)
        writer.endObject()
    }
}
