/*
 * Converts AppInfoEntity to and from a JSON object with the keys state, packageName, timestamp and
 * className. Each value goes through an adapter taken from the Moshi instance when this adapter is
 * built. fromJson reads the keys in any order into local nullable holders and builds the entity
 * only afterwards, so an absent required key is reported only after the whole object has been
 * read. toJson writes all four keys in a fixed order.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.lock.model.PauseState

class AppInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AppInfoEntity>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 3 below must stay
   * in this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "packageName",
      "timestamp", "className")

  private val stateAdapter: JsonAdapter<PauseState> = moshi.adapter(PauseState::class.java,
      emptySet(), "state")

  private val packageNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "packageName")

  private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  /**
   * Declared nullable, so unlike the other three fields, both an explicit null and an absent key
   * leave className null without an error.
   */
  private val classNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "className")

  override fun fromJson(reader: JsonReader): AppInfoEntity {
    var state: PauseState? = null
    var packageName: String? = null
    var timestamp: Long? = null
    var className: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; for example, {"timestamp":1,"timestamp":2}
      // keeps 2.
      when (reader.selectName(options)) {
        0 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        1 -> packageName = packageNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "packageName", "packageName", reader)
        2 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "timestamp", "timestamp", reader)
        3 -> className = classNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"packageName":"p","timestamp":5}, the loop ends with state still null, so
    // missingProperty throws for state here.
    return AppInfoEntity(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        packageName = packageName ?: throw Util.missingProperty("packageName", "packageName",
            reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        className = className
    )
  }

  override fun toJson(writer: JsonWriter, value: AppInfoEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stateAdapter.toJson(writer, value.state)
    writer.name("packageName")
    packageNameAdapter.toJson(writer, value.packageName)
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.name("className")
    classNameAdapter.toJson(writer, value.className)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppInfoEntity)"
}
