/*
 * Maps ChangePasswordRequest to and from a JSON object with currentPassword and newPassword, both
 * read and written through one shared String adapter. fromJson collects the two members in any
 * order, skips unknown names, and builds the request only after the closing brace.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChangePasswordRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {
  /**
   * Positions 0 and 1 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentPassword", "newPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentPassword")

  public override fun toString(): String = "GeneratedJsonAdapter(ChangePasswordRequest)"

  public override fun fromJson(reader: JsonReader): ChangePasswordRequest {
    var currentPassword: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either member throws here. A member that is absent throws
        // missingProperty at construction; for example, {"newPassword":"x"} fails on
        // currentPassword.
        0 -> currentPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentPassword", "currentPassword", reader)
        1 -> newPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("newPassword", "newPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangePasswordRequest(
        currentPassword = currentPassword ?:
            throw Util.missingProperty("currentPassword", "currentPassword", reader),
        newPassword = newPassword ?:
            throw Util.missingProperty("newPassword", "newPassword", reader)
    )
  }

  /**
   * Writes currentPassword then newPassword; a null request throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: ChangePasswordRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPassword")
    stringAdapter.toJson(writer, value.currentPassword)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }
}
