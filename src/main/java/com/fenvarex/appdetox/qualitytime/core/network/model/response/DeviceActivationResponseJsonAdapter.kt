/*
 * Converts DeviceActivationResponse to and from a JSON object keyed code, message, additionalData,
 * data and extras. Only code must be present and non-null. The other four keys may be absent or
 * null and then stay null, so no mask or reflective constructor is needed. The nested data object
 * is read and written by the adapter Moshi resolves for DeviceActivationEntity, and extras by
 * Moshi's adapter for Any.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.fenvarex.appdetox.qualitytime.core.model.DeviceActivationEntity

public class DeviceActivationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceActivationResponse>() {
  /**
   * selectName maps each key to its position here, 0 for code up to 4 for extras; unknown keys
   * give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
      "additionalData", "data", "extras")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableDeviceActivationEntityAdapter: JsonAdapter<DeviceActivationEntity?> =
      moshi.adapter(DeviceActivationEntity::class.java, emptySet(), "data")

  /**
   * For Any, Moshi reads whatever JSON value appears into standard types such as maps, lists,
   * strings, doubles or booleans.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extras")

  /**
   * Capacity 46 is the 21-character prefix plus 24 for the class name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DeviceActivationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceActivationResponse {
    var code: Int? = null
    var message: String? = null
    var additionalData: String? = null
    var data: DeviceActivationEntity? = null
    var extras: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> code = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("code", "code", reader)
        1 -> message = this.stringAdapter.fromJson(reader)
        2 -> additionalData = this.stringAdapter.fromJson(reader)
        3 -> data = this.nullableDeviceActivationEntityAdapter.fromJson(reader)
        4 -> extras = this.objectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only code can fail here, with a missing-property error when the key never appeared; an
    // explicit null was already rejected at index 0.
    return DeviceActivationResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message,
        additionalData = additionalData,
        data = data,
        extras = extras
    )
  }

  public override fun toJson(writer: JsonWriter, value: DeviceActivationResponse?) {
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
    this.nullableDeviceActivationEntityAdapter.toJson(writer, value.data)
    writer.name("extras")
    this.objectAdapter.toJson(writer, value.extras)
    writer.endObject()
  }
}
