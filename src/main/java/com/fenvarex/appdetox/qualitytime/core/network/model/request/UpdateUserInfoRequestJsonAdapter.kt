/*
 * Converts UpdateUserInfoRequest to and from a JSON object with the keys gender, yearOfBirth and
 * agreeType. The constructor gets one String adapter and one Int adapter from the Moshi instance,
 * and both text fields share the String adapter. fromJson reads each key into a nullable local
 * while walking the object. It builds the request only after the closing brace is consumed, so a
 * missing key is reported after the whole object has been read. toJson writes the three keys in
 * that fixed order.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UpdateUserInfoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateUserInfoRequest>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gender", "yearOfBirth",
      "agreeType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gender")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "yearOfBirth")

  /**
   * Capacity 43 is the exact length: 21 characters of prefix, 21 of the class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateUserInfoRequest").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateUserInfoRequest {
    var gender: String? = null
    var yearOfBirth: Int? = null
    var agreeType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for a non-null field throws at once; if a key repeats, the later
        // value overwrites the earlier one.
        0 -> gender = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gender", "gender", reader)
        1 -> yearOfBirth = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("yearOfBirth", "yearOfBirth", reader)
        2 -> agreeType = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agreeType", "agreeType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateUserInfoRequest(
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        yearOfBirth = yearOfBirth ?: throw Util.missingProperty("yearOfBirth",
            "yearOfBirth", reader),
        agreeType = agreeType ?: throw Util.missingProperty("agreeType", "agreeType",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateUserInfoRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    this.stringAdapter.toJson(writer, value.gender)
    writer.name("yearOfBirth")
    this.intAdapter.toJson(writer, value.yearOfBirth)
    writer.name("agreeType")
    this.stringAdapter.toJson(writer, value.agreeType)
    writer.endObject()
  }
}
