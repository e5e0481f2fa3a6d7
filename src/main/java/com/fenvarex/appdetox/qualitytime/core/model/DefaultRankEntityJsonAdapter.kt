/*
 * Serializes DefaultRankEntity as a JSON object with two string keys, creteriaPercent and
 * creteriaTime, and parses it back, requiring both keys. Unknown keys are skipped, so extra fields
 * in the input do not stop parsing.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultRankEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultRankEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("creteriaPercent",
      "creteriaTime")

  /**
   * This adapter is shared by both String fields, so changing one field's type needs a separate
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "creteriaPercent")

  override fun fromJson(reader: JsonReader): DefaultRankEntity {
    var creteriaPercent: String? = null
    var creteriaTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once through unexpectedNull, while an absent key is caught
        // later by missingProperty.
        0 -> creteriaPercent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "creteriaPercent", "creteriaPercent", reader)
        1 -> creteriaTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "creteriaTime", "creteriaTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"creteriaTime":"x"}, creteriaPercent is still null here, so construction throws on the
    // first argument.
    return DefaultRankEntity(
        creteriaPercent = creteriaPercent ?: throw Util.missingProperty("creteriaPercent",
            "creteriaPercent", reader),
        creteriaTime = creteriaTime ?: throw Util.missingProperty("creteriaTime", "creteriaTime",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DefaultRankEntity?) {
    // toJson rejects a null entity outright; wrapping the adapter with nullSafe is how a null gets
    // written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creteriaPercent")
    stringAdapter.toJson(writer, value.creteriaPercent)
    writer.name("creteriaTime")
    stringAdapter.toJson(writer, value.creteriaTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DefaultRankEntity)"
}
