/*
 * Converts IftttTrigger.Server to and from JSON, using keys equal to the property names. type and
 * threshold are required and non-null. id and optPkg may be absent or null, and in that case they
 * stay null. UsageKind values are read and written by whatever adapter Moshi supplies for that
 * type.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.lock.model.UsageKind

class IftttTrigger_ServerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IftttTrigger.Server>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "optPkg",
        "threshold",
    )

    /**
     * The boxed Int type lets this adapter yield null for a JSON null, which id accepts.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val typeAdapter: JsonAdapter<UsageKind> =
        moshi.adapter(UsageKind::class.java, emptySet(), "type")

    private val optPkgAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "optPkg")

    private val thresholdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "threshold")

    override fun fromJson(reader: JsonReader): IftttTrigger.Server {
        var id: Int? = null

        var type: UsageKind? = null

        var optPkg: String? = null

        var threshold: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit null and a missing key both leave id
                // null.
                0 -> id = idAdapter.fromJson(reader)
                1 -> {
                    type =
                        typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                }
                2 -> optPkg = optPkgAdapter.fromJson(reader)
                3 -> {
                    // The elvis operator turns a null result for the required threshold into an
                    // error naming both the property and the key.
                    threshold = thresholdAdapter.fromJson(reader)
                                ?: throw unexpectedNull("threshold", "threshold", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that holds only type and threshold yields id = null and optPkg = null. An
        // object without type throws a missing-property error here.
        return IftttTrigger.Server(id = id, type = type ?: throw missingProperty("type", "type", reader),
                      optPkg = optPkg, threshold = threshold
                                                   ?: throw missingProperty("threshold",
                                                                            "threshold",
                                                                            reader))
    }

    /**
     * All four keys are written even when id or optPkg is null, and the null is passed to the
     * writer.
     */
    override fun toJson(writer: JsonWriter, value_: IftttTrigger.Server?) {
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
        writer.name("threshold")
        thresholdAdapter.toJson(writer, value_.threshold)
        writer.endObject()
    }

    /**
     * 41 = 21 prefix characters + 19 for "IftttTrigger.Server" (including the dot) + 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("IftttTrigger.Server")
        append(')')
    }
}
