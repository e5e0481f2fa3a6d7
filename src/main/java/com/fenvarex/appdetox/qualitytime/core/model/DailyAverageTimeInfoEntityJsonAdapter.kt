/*
 * Maps DailyAverageTimeInfoEntity to and from a JSON object holding two integer fields,
 * userDdailyAverageTime and allUserDdailyAverageTime. Both fields are required and non-null.
 * fromJson accepts them in any order and skips other keys, then fails if either one never
 * appeared.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyAverageTimeInfoEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyAverageTimeInfoEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userDdailyAverageTime",
      "allUserDdailyAverageTime")

  /**
   * One Int adapter serves both fields because they share a type; the field name given here only
   * appears in Moshi's error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "userDdailyAverageTime")

  override fun fromJson(reader: JsonReader): DailyAverageTimeInfoEntity {
    var userDdailyAverageTime: Int? = null
    var allUserDdailyAverageTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON value that is not a whole number, such as 1.5, makes the Int adapter throw rather
        // than round.
        0 -> userDdailyAverageTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "userDdailyAverageTime", "userDdailyAverageTime", reader)
        1 -> allUserDdailyAverageTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "allUserDdailyAverageTime", "allUserDdailyAverageTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"userDdailyAverageTime":30} leaves allUserDdailyAverageTime null, so
    // missingProperty throws for that field here.
    return DailyAverageTimeInfoEntity(
        userDdailyAverageTime = userDdailyAverageTime ?: throw Util.missingProperty(
            "userDdailyAverageTime", "userDdailyAverageTime", reader),
        allUserDdailyAverageTime = allUserDdailyAverageTime ?: throw Util.missingProperty(
            "allUserDdailyAverageTime", "allUserDdailyAverageTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DailyAverageTimeInfoEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userDdailyAverageTime")
    intAdapter.toJson(writer, value.userDdailyAverageTime)
    writer.name("allUserDdailyAverageTime")
    intAdapter.toJson(writer, value.allUserDdailyAverageTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DailyAverageTimeInfoEntity)"
}
