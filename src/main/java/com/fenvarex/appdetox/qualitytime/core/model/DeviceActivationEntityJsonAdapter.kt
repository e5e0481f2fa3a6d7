/*
 * Converts DeviceActivationEntity to and from a JSON object with six keys, handing each value to
 * an adapter fetched from Moshi when this adapter is built. The trigger list, the Long, the
 * Boolean and the nested UserEntity each have their own adapter, and the two String fields share
 * one. fromJson fills local holders in any key order and skips unknown keys. It builds the entity
 * only once every key has a non-null value. toJson writes the six keys in declaration order.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceActivationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceActivationEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "activeTriggers",
      "firstReportGmt", "gcmServerKey", "newAccount", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * Built from a parameterized List type so that Moshi knows the element type is
   * IftttTrigger.Server, even though List's type argument is erased at runtime.
   */
  private val listAdapter: JsonAdapter<List<IftttTrigger.Server>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IftttTrigger.Server::class.java),
      emptySet(), "activeTriggers")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "firstReportGmt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "newAccount")

  /**
   * Nested user objects are parsed by whatever adapter Moshi provides for UserEntity, so that
   * adapter's rules apply inside this object.
   */
  private val userAdapter: JsonAdapter<UserEntity> = moshi.adapter(UserEntity::class.java,
      emptySet(), "user")

  override fun fromJson(reader: JsonReader): DeviceActivationEntity {
    var accessToken: String? = null
    var activeTriggers: List<IftttTrigger.Server>? = null
    var firstReportGmt: Long? = null
    var gcmServerKey: String? = null
    var newAccount: Boolean? = null
    var user: UserEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The branch numbers follow the options list, from 0 for accessToken to 5 for user; adding
        // a key means appending it to both.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> activeTriggers = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "activeTriggers", "activeTriggers", reader)
        2 -> firstReportGmt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "firstReportGmt", "firstReportGmt", reader)
        3 -> gcmServerKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "gcmServerKey", "gcmServerKey", reader)
        // The Boolean adapter expects a JSON true or false; a string such as "true" makes it
        // throw.
        4 -> newAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newAccount",
            "newAccount", reader)
        5 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so when several keys are missing, the error names only the
    // first one in this order, for example accessToken before user.
    return DeviceActivationEntity(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        activeTriggers = activeTriggers ?: throw Util.missingProperty("activeTriggers",
            "activeTriggers", reader),
        firstReportGmt = firstReportGmt ?: throw Util.missingProperty("firstReportGmt",
            "firstReportGmt", reader),
        gcmServerKey = gcmServerKey ?: throw Util.missingProperty("gcmServerKey", "gcmServerKey",
            reader),
        newAccount = newAccount ?: throw Util.missingProperty("newAccount", "newAccount", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeviceActivationEntity?) {
    // Null is refused here; this adapter must be wrapped with nullSafe when a null entity has to
    // be written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("activeTriggers")
    listAdapter.toJson(writer, value.activeTriggers)
    writer.name("firstReportGmt")
    longAdapter.toJson(writer, value.firstReportGmt)
    writer.name("gcmServerKey")
    stringAdapter.toJson(writer, value.gcmServerKey)
    writer.name("newAccount")
    booleanAdapter.toJson(writer, value.newAccount)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceActivationEntity)"
}
