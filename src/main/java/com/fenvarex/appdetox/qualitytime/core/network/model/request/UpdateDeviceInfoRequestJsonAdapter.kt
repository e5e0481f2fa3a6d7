/*
 * Reads and writes UpdateDeviceInfoRequest as a JSON object with four optional keys, using one
 * adapter for the two String fields and one for the two Int fields. Unlike the required-field
 * adapters, fromJson never throws for a null or absent key: each field simply stays null until its
 * key is seen. toJson writes all four names every time, leaving Moshi's writer to decide whether a
 * null value is emitted.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateDeviceInfoRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateDeviceInfoRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("serviceRegistrationId", "appVersionCode", "appVersionName",
      "androidVersion")

  /**
   * One adapter serves both serviceRegistrationId and appVersionName because they share the type
   * String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "serviceRegistrationId")

  /**
   * javaObjectType asks for boxed Integer, so a JSON null decodes to null instead of failing as a
   * primitive int would.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "appVersionCode")

  public override fun fromJson(reader: JsonReader): UpdateDeviceInfoRequest {
    var serviceRegistrationId: String? = null
    var appVersionCode: Int? = null
    var appVersionName: String? = null
    var androidVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No null checks here: an explicit null and a missing key both leave the field null, and a
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> serviceRegistrationId = stringAdapter.fromJson(reader)
        1 -> appVersionCode = integerAdapter.fromJson(reader)
        2 -> appVersionName = stringAdapter.fromJson(reader)
        3 -> androidVersion = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateDeviceInfoRequest(
        serviceRegistrationId = serviceRegistrationId,
        appVersionCode = appVersionCode,
        appVersionName = appVersionName,
        androidVersion = androidVersion
    )
  }

  /**
   * A name followed by a null is dropped by Moshi's writer unless serializeNulls is enabled, so
   * absent fields may not appear in the output.
   */
  public override fun toJson(writer: JsonWriter, value_: UpdateDeviceInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceRegistrationId")
    stringAdapter.toJson(writer, value_.serviceRegistrationId)
    writer.name("appVersionCode")
    integerAdapter.toJson(writer, value_.appVersionCode)
    writer.name("appVersionName")
    stringAdapter.toJson(writer, value_.appVersionName)
    writer.name("androidVersion")
    integerAdapter.toJson(writer, value_.androidVersion)
    writer.endObject()
  }

  /**
   * 45 is the exact length: 21 for the prefix and open bracket, 23 for the class name, 1 for the
   * closing bracket.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateDeviceInfoRequest").append(')') }
}
