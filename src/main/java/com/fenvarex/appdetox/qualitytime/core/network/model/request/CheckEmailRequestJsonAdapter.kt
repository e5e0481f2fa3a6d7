/*
 * Maps CheckEmailRequest to and from a JSON object whose only member is email, skipping any other
 * names while reading.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckEmailRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun toString(): String = "GeneratedJsonAdapter(CheckEmailRequest)"

  /**
   * The last email wins when the name repeats. A JSON null throws at once, and an object without
   * email, such as {}, throws missingProperty after the closing brace.
   */
  public override fun fromJson(reader: JsonReader): CheckEmailRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckEmailRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  /**
   * Emits exactly one member, email; a null request is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: CheckEmailRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
