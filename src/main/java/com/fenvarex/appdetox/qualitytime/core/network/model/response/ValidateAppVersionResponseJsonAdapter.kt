/*
 * Reads and writes the JSON object behind ValidateAppVersionResponse with Moshi. Each field goes
 * through an adapter taken once from the Moshi instance at construction. fromJson matches names by
 * their index in options and keeps the last value seen for each field. Only after endObject does
 * it check that the required code and data were present. toJson writes all five names in a fixed
 * order, and the two string fields share one adapter.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.fenvarex.appdetox.qualitytime.core.model.AppVersionValidationInfoEntity

/**
 * [JsonAdapter] for [ValidateAppVersionResponse].
 */
class ValidateAppVersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateAppVersionResponse>() {
    /**
     * Positions here are the indexes selectName returns, so the when branches 0 to 4 depend on
     * this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
            "additionalData", "data", "extras")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "code")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")
    private val dataAdapter: JsonAdapter<AppVersionValidationInfoEntity> =
        moshi.adapter(AppVersionValidationInfoEntity::class.java, emptySet(), "data")
    /**
     * The Any adapter yields Moshi's untyped values (maps, lists, strings, numbers, booleans or
     * null), so extras passes through without a fixed shape.
     */
    private val extrasAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "extras")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ValidateAppVersionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateAppVersionResponse {
        var code: Int? = null
        var message: String? = null
        var additionalData: String? = null
        var data_: AppVersionValidationInfoEntity? = null
        var extras: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"code":200,"data":{},"x":1}, code and data are set, while message,
            // additionalData and extras stay null, and x is skipped by the -1 branch; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
          code = intAdapter.fromJson(reader)
          // A JSON null for code fails here, while an absent code is caught after the loop as a
          // missing property.
          if (code == null) {
              throw unexpectedNull("code", "code", reader)
          }
        }
        1 -> message = stringAdapter.fromJson(reader)
        2 -> additionalData = stringAdapter.fromJson(reader)
        3 -> {
          data_ = dataAdapter.fromJson(reader)
          if (data_ == null) {
              throw unexpectedNull("data_", "data", reader)
          }
        }
        4 -> extras = extrasAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (code == null) {
        throw missingProperty("code", "code", reader)
    }
    return ValidateAppVersionResponse(
        code,
        message,
        additionalData,
        data_ ?: throw missingProperty("data_", "data", reader),
        extras,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateAppVersionResponse?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("additionalData")
    stringAdapter.toJson(writer, value_.additionalData)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("extras")
    extrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
