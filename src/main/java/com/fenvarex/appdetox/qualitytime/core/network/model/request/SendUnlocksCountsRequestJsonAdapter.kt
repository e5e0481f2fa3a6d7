/*
 * Reads and writes SendUnlocksCountsRequest as a JSON object whose single key, unlocksCounts,
 * holds a list decoded by a list adapter from the supplied Moshi. fromJson skips any other key and
 * requires the list: an explicit null throws while it is read, and an absent key throws after the
 * object closes. toJson writes the same camelCase key that fromJson reads, so a written object
 * reads back unchanged.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.fenvarex.appdetox.qualitytime.core.model.UnlocksCountEntity

class SendUnlocksCountsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendUnlocksCountsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unlocksCounts")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi hands back an adapter for
   * List<UnlocksCountEntity> rather than one for an untyped list.
   */
  private val unlocksCountsAdapter: JsonAdapter<List<UnlocksCountEntity>> =
      moshi.adapter<List<UnlocksCountEntity>>(Types.newParameterizedType(List::class.java,
      UnlocksCountEntity::class.java), emptySet(), "unlocksCounts")

  public override fun fromJson(reader: JsonReader): SendUnlocksCountsRequest {
    var unlocksCounts: List<UnlocksCountEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If unlocksCounts appears twice, the later list replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          unlocksCounts = unlocksCountsAdapter.fromJson(reader) ?: throw unexpectedNull("unlocksCounts",
              "unlocksCounts", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendUnlocksCountsRequest(
        unlocksCounts = unlocksCounts ?: throw missingProperty("unlocksCounts", "unlocksCounts",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendUnlocksCountsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unlocksCounts")
    unlocksCountsAdapter.toJson(writer, value_.unlocksCounts)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 for the prefix and open bracket, 24 for the class name, 1 for the
   * closing bracket.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SendUnlocksCountsRequest").append(')') }
}
