/*
 * Converts DeviceLoginRequest to and from JSON objects with Moshi. fromJson reads each known key
 * through a per-type delegate adapter, skips unknown keys, and records in a bit mask which of the
 * three defaulted properties appeared. If all three appeared, it calls the primary constructor.
 * Otherwise it builds the object through the reflective defaults constructor, which it looks up
 * once and caches. toJson writes every property in declaration order.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import account.AccountType
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to resolve the three delegate adapters at construction.
 */
class DeviceLoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceLoginRequest>() {
  /**
   * The position of each name here is the index selectName returns, so cases 0 to 13 in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceUid",
      "deviceDescription", "appVersionCode", "appVersionName", "accountType", "identity",
      "password", "localCountry", "timezoneCountry", "networkCountryIso", "simCountryIso",
      "unbindOldDevice", "advertisingId", "cityTimeZone")

  /**
   * One String adapter serves all twelve String properties, in both directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceUid")

  private val accountTypeAdapter: JsonAdapter<AccountType> =
      moshi.adapter(AccountType::class.java, emptySet(), "accountType")

  /**
   * Uses the primitive boolean type, matching the non-null Boolean property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "unbindOldDevice")

  @Volatile
  private var constructorCache: Constructor<DeviceLoginRequest>? = null

  override fun fromJson(reader: JsonReader): DeviceLoginRequest {
    var deviceUid: String? = null
    var deviceDescription: String? = null
    var appVersionCode: String? = null
    var appVersionName: String? = null
    var accountType: AccountType? = null
    var identity: String? = null
    var password: String? = null
    var localCountry: String? = null
    var timezoneCountry: String? = null
    var networkCountryIso: String? = null
    var simCountryIso: String? = null
    // Starts as false, not null, because the reflective call passes it to a primitive boolean
    // parameter, where null would fail; bit 11 of the mask still makes the declared default apply
    // when the key is absent.
    var unbindOldDevice: Boolean? = false
    var advertisingId: String? = null
    var cityTimeZone: String? = null
    // All bits are set (value -1); a set bit at index i means constructor parameter i should take
    // its default. Only bits 11, 12 and 13, for the three defaulted properties, are ever cleared.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the name and its value so the reader stays positioned at the next key.
          reader.skipValue()
        }
        // As in every case here, an explicit JSON null throws unexpectedNull, even for the three
        // defaulted properties, which never fall back to their defaults on null.
        0 -> {
          deviceUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUid",
              "deviceUid", reader)
        }
        1 -> {
          deviceDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deviceDescription", "deviceDescription", reader)
        }
        2 -> {
          appVersionCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appVersionCode", "appVersionCode", reader)
        }
        3 -> {
          appVersionName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appVersionName", "appVersionName", reader)
        }
        4 -> {
          accountType = accountTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accountType", "accountType", reader)
        }
        5 -> {
          identity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity",
              "identity", reader)
        }
        6 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        7 -> {
          localCountry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localCountry",
              "localCountry", reader)
        }
        8 -> {
          timezoneCountry = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("timezoneCountry", "timezoneCountry", reader)
        }
        9 -> {
          networkCountryIso = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("networkCountryIso", "networkCountryIso", reader)
        }
        10 -> {
          simCountryIso = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("simCountryIso", "simCountryIso", reader)
        }
        11 -> {
          unbindOldDevice = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("unbindOldDevice", "unbindOldDevice", reader)
          // Clearing bit 11 (0x800), the index of unbindOldDevice among the constructor
          // parameters, records that it was supplied.
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          advertisingId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("advertisingId", "advertisingId", reader)
          // Bit 12 (0x1000) for advertisingId.
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          cityTimeZone = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cityTimeZone", "cityTimeZone", reader)
          // Bit 13 (0x2000) for cityTimeZone.
          mask = mask and 0xffffdfff.toInt()
        }
        else -> {
        }
      }
    }
    // Missing required properties are detected only after the whole object is read, so a missing
    // key throws missingProperty below rather than during the loop.
    reader.endObject()
    // 0xffffc7ff is -1 with bits 11 to 13 cleared (0x800 + 0x1000 + 0x2000 = 0x3800), meaning all
    // three defaulted keys were present; the !! below cannot fail because each bit is cleared only
    // after its variable got a non-null value.
    if (mask == 0xffffc7ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeviceLoginRequest(
          deviceUid = deviceUid ?: throw Util.missingProperty("deviceUid", "deviceUid", reader),
          deviceDescription = deviceDescription ?: throw Util.missingProperty("deviceDescription",
              "deviceDescription", reader),
          appVersionCode = appVersionCode ?: throw Util.missingProperty("appVersionCode",
              "appVersionCode", reader),
          appVersionName = appVersionName ?: throw Util.missingProperty("appVersionName",
              "appVersionName", reader),
          accountType = accountType ?: throw Util.missingProperty("accountType", "accountType",
              reader),
          identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          localCountry = localCountry ?: throw Util.missingProperty("localCountry", "localCountry",
              reader),
          timezoneCountry = timezoneCountry ?: throw Util.missingProperty("timezoneCountry",
              "timezoneCountry", reader),
          networkCountryIso = networkCountryIso ?: throw Util.missingProperty("networkCountryIso",
              "networkCountryIso", reader),
          simCountryIso = simCountryIso ?: throw Util.missingProperty("simCountryIso",
              "simCountryIso", reader),
          unbindOldDevice = unbindOldDevice!!,
          advertisingId = advertisingId!!,
          cityTimeZone = cityTimeZone!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then construct the instance
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DeviceLoginRequest> = this.constructorCache ?:
          DeviceLoginRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              AccountType::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Arguments follow the declared parameter order, then the mask and a null marker. Example:
      // JSON with advertisingId but no unbindOldDevice or cityTimeZone gives mask 0xffffefff; bits
      // 11 and 13 stay set, so the passed false and null are replaced by false and the default
      // time zone id.
      return localConstructor.newInstance(
          deviceUid ?: throw Util.missingProperty("deviceUid", "deviceUid", reader),
          deviceDescription ?: throw Util.missingProperty("deviceDescription", "deviceDescription",
              reader),
          appVersionCode ?: throw Util.missingProperty("appVersionCode", "appVersionCode", reader),
          appVersionName ?: throw Util.missingProperty("appVersionName", "appVersionName", reader),
          accountType ?: throw Util.missingProperty("accountType", "accountType", reader),
          identity ?: throw Util.missingProperty("identity", "identity", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          localCountry ?: throw Util.missingProperty("localCountry", "localCountry", reader),
          timezoneCountry ?: throw Util.missingProperty("timezoneCountry", "timezoneCountry",
              reader),
          networkCountryIso ?: throw Util.missingProperty("networkCountryIso", "networkCountryIso",
              reader),
          simCountryIso ?: throw Util.missingProperty("simCountryIso", "simCountryIso", reader),
          unbindOldDevice,
          advertisingId,
          cityTimeZone,
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Throws on a null value instead of writing JSON null; a nullSafe wrapper is needed for nullable
   * use.
   */
  override fun toJson(writer: JsonWriter, value: DeviceLoginRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all fourteen keys in declaration order, defaulted ones included, so the output always
    // holds every property.
    writer.beginObject()
    writer.name("deviceUid")
    stringAdapter.toJson(writer, value.deviceUid)
    writer.name("deviceDescription")
    stringAdapter.toJson(writer, value.deviceDescription)
    writer.name("appVersionCode")
    stringAdapter.toJson(writer, value.appVersionCode)
    writer.name("appVersionName")
    stringAdapter.toJson(writer, value.appVersionName)
    writer.name("accountType")
    accountTypeAdapter.toJson(writer, value.accountType)
    writer.name("identity")
    stringAdapter.toJson(writer, value.identity)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("localCountry")
    stringAdapter.toJson(writer, value.localCountry)
    writer.name("timezoneCountry")
    stringAdapter.toJson(writer, value.timezoneCountry)
    writer.name("networkCountryIso")
    stringAdapter.toJson(writer, value.networkCountryIso)
    writer.name("simCountryIso")
    stringAdapter.toJson(writer, value.simCountryIso)
    writer.name("unbindOldDevice")
    booleanAdapter.toJson(writer, value.unbindOldDevice)
    writer.name("advertisingId")
    stringAdapter.toJson(writer, value.advertisingId)
    writer.name("cityTimeZone")
    stringAdapter.toJson(writer, value.cityTimeZone)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(DeviceLoginRequest); 40 is only the initial builder capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceLoginRequest").append(')')
    }
}
