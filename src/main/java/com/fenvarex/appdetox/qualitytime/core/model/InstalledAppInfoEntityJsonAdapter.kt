/*
 * Maps InstalledAppInfoEntity to and from JSON. It uses the keys package_nm, application_nm and
 * app_state for three properties, and the property names for id and isSend. Every field is
 * optional: absent keys and JSON nulls both leave null. fromJson therefore raises no
 * missing-property or null error of its own.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstalledAppInfoEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstalledAppInfoEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "package_nm",
        "application_nm",
        "app_state",
        "isSend",
    )

    private val idAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * One nullable String adapter is shared by all four string fields. "packageName" only labels
     * it.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "packageName")

    override fun fromJson(reader: JsonReader): InstalledAppInfoEntity {
        var id: Long? = null

        var packageName: String? = null

        var applicationName: String? = null

        var appState: String? = null

        var isSend: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader)
                1 -> packageName = stringAdapter.fromJson(reader)
                2 -> applicationName = stringAdapter.fromJson(reader)
                3 -> appState = stringAdapter.fromJson(reader)
                4 -> isSend = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"package_nm":"a.b","isSend":"Y"} yields an entity whose id, applicationName
        // and appState are null.
        return InstalledAppInfoEntity(id = id, packageName = packageName,
                                      applicationName = applicationName, appState = appState,
                                      isSend = isSend)
    }

    /**
     * Writes the renamed keys, so its output matches what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: InstalledAppInfoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("package_nm")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("application_nm")
        stringAdapter.toJson(writer, value_.applicationName)
        writer.name("app_state")
        stringAdapter.toJson(writer, value_.appState)
        writer.name("isSend")
        stringAdapter.toJson(writer, value_.isSend)
        writer.endObject()
    }

    /**
     * 44 = 21 prefix characters + 22 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("InstalledAppInfoEntity")
        append(')')
    }
}
