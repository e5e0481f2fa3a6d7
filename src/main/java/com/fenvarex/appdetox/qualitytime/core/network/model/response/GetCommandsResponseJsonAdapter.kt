/*
 * Converts GetCommandsResponse to and from a JSON object with Moshi. fromJson matches each key
 * against the options table by index and reads the value with the adapter for that field's type.
 * It builds the response only after the object closes. toJson always writes all five keys in a
 * fixed order, and message and additionalData share one string adapter.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types
import com.fenvarex.appdetox.qualitytime.core.model.DeviceCommandEntity

/**
 * Reads and writes GetCommandsResponse under the keys code, message, additionalData, data and extras; code
 * and data are required and must not be null.
 */
public class GetCommandsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCommandsResponse>() {
  /**
   * fromJson's when branches depend on these indexes, 0 for code through 4 for extras, so
   * reordering the names here without changing the branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
      "additionalData", "data", "extras")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * The list type is built with Types.newParameterizedType because a class literal cannot carry
   * the element type, and Moshi then finds the adapter for DeviceCommandEntity elements.
   */
  private val dataAdapter: JsonAdapter<List<DeviceCommandEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DeviceCommandEntity::class.java),
      emptySet(), "data")

  /**
   * extras takes any JSON value. Moshi's Object adapter turns it into maps, lists, strings,
   * doubles, booleans or null.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extras")

  public override fun toString(): String = "GeneratedJsonAdapter(GetCommandsResponse)"

  public override fun fromJson(reader: JsonReader): GetCommandsResponse {
    var code: Int? = null
    var message: String? = null
    var additionalData: String? = null
    var data: List<DeviceCommandEntity>? = null
    var extras: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for code fails at once with unexpectedNull. A missing key fails
        // only after the whole object is read, with missingProperty.
        0 -> code = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("code", "code", reader)
        // message and additionalData accept null and stay null when their keys are absent.
        1 -> message = this.stringAdapter.fromJson(reader)
        2 -> additionalData = this.stringAdapter.fromJson(reader)
        3 -> data = this.dataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data", "data", reader)
        4 -> extras = this.objectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":0,"data":[]} gives an empty command list with message, additionalData
    // and extras null, while {"code":0} throws missingProperty for data.
    return GetCommandsResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message,
        additionalData = additionalData,
        data = data ?: throw Util.missingProperty("data", "data", reader),
        extras = extras
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetCommandsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    this.intAdapter.toJson(writer, value.code)
    writer.name("message")
    this.stringAdapter.toJson(writer, value.message)
    writer.name("additionalData")
    this.stringAdapter.toJson(writer, value.additionalData)
    writer.name("data")
    this.dataAdapter.toJson(writer, value.data)
    writer.name("extras")
    this.objectAdapter.toJson(writer, value.extras)
    writer.endObject()
  }
}
