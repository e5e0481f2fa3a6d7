/*
 * Reads and writes AppVersionValidationInfoEntity as a JSON object with the keys action, message
 * and fullerType. Each value is handled by an adapter looked up from Moshi once, when this adapter
 * is built. All three values are required: fromJson accepts them in any key order, rejects an
 * explicit null at once, and rejects a missing key after endObject. toJson emits them in
 * declaration order.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.lock.model.AbortLevel
import app.lock.model.YesNo

class AppVersionValidationInfoEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppVersionValidationInfoEntity>() {
  /**
   * The index order here matches the when branches 0, 1 and 2 below; reordering one without the
   * other mixes up the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "message",
      "fullerType")

  private val actionAdapter: JsonAdapter<AbortLevel> = moshi.adapter(AbortLevel::class.java,
      emptySet(), "action")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val fullerTypeAdapter: JsonAdapter<YesNo> = moshi.adapter(YesNo::class.java,
      emptySet(), "fullerType")

  override fun fromJson(reader: JsonReader): AppVersionValidationInfoEntity {
    var action: AbortLevel? = null
    var message: String? = null
    var fullerType: YesNo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> fullerType = fullerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fullerType", "fullerType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the unmatched key, and skipValue drops its whole
          // value, including any nested object or array, so the next hasNext sees the following
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppVersionValidationInfoEntity(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        fullerType = fullerType ?: throw Util.missingProperty("fullerType", "fullerType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AppVersionValidationInfoEntity?) {
    // Only a non-null entity can be written; a caller that needs null output must use the nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("fullerType")
    fullerTypeAdapter.toJson(writer, value.fullerType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppVersionValidationInfoEntity)"
}
