/*
 * Reads and writes UpdateUserAdIdRequest as a JSON object with one required key, advertisingId,
 * handled by a String adapter from the supplied Moshi. fromJson skips other keys, throws at once
 * on an explicit null and throws after endObject when the key is absent; toJson rejects a null
 * request and otherwise writes the one key.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UpdateUserAdIdRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateUserAdIdRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("advertisingId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "advertisingId")

  public override fun fromJson(reader: JsonReader): UpdateUserAdIdRequest {
    var advertisingId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated advertisingId key overwrites the earlier value; only the last one reaches the
        // constructor.
        0 -> {
          advertisingId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("advertisingId",
              "advertisingId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateUserAdIdRequest(
        advertisingId = advertisingId ?: throw missingProperty("advertisingId", "advertisingId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateUserAdIdRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("advertisingId")
    stringAdapter.toJson(writer, value_.advertisingId)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 for the prefix and open bracket, 21 for the class name, 1 for the
   * closing bracket.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateUserAdIdRequest").append(')') }
}
