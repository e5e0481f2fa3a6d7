/*
 * Converts DeviceRegistrationRequest objects to and from JSON objects with nineteen named fields.
 * Each value is handled by a per-type adapter obtained from the Moshi instance at construction.
 * fromJson reads keys in any order into local variables and rejects JSON null for every field
 * except email and gender. It also records in a bit mask which of the last three fields appeared.
 * When all three appeared it calls the constructor directly; otherwise it reflectively calls a
 * constructor that also takes that mask, caching the lookup. toJson writes all nineteen fields in
 * a fixed order.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request

import f7.Options
import o8.JsonAdapter
import o8.JsonReader
import o8.JsonWriter
import o8.Moshi
import q8.Util
import s9.AccountType
import java.lang.reflect.Constructor

class DeviceRegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRegistrationRequest>() {

  /**
   * The position of each name is the index selectName returns in fromJson: email is 0 and
   * cityTimeZone is 18. Reordering or inserting a name must be mirrored in the when branches, the
   * mask bits for indexes 16 to 18, and the reflective constructor's parameter order.
   */
  private val options: Options = Options.of("email","yearOfBirth","gender","displayName","agreeType","deviceUid","deviceDescription","appVersionCode","appVersionName","accountType","identity","password","localCountry","timezoneCountry","networkCountryIso","simCountryIso","unbindOldDevice", "advertisingId", "cityTimeZone")

  /**
   * Nullable String adapter serving both email and gender, the only two fields where a JSON null
   * is kept as null instead of throwing.
   */
  private val emailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * Non-null Int adapter for yearOfBirth; fromJson turns a null result into an unexpectedNull
   * exception.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "yearOfBirth")

  /**
   * Shared by every String field except email and gender, including advertisingId and
   * cityTimeZone, so a JSON null in any of those throws.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")

  private val accountTypeAdapter: JsonAdapter<AccountType> = moshi.adapter(AccountType::class.java, emptySet(), "accountType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "unbindOldDevice")

  /**
   * Holds the reflective constructor after the first lookup so later calls skip
   * getDeclaredConstructor; volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var cachedConstructor: Constructor<DeviceRegistrationRequest>? = null

  override fun fromJson(reader: JsonReader): DeviceRegistrationRequest {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var email: String? = null
    var yearOfBirth: Int? = null
    var gender: String? = null
    var displayName: String? = null
    var agreeType: String? = null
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
    // Starts as false rather than null, so the reflective path passes false when the key is absent
    // while bit 16 of the mask is still set.
    var unbindOldDevice: Boolean? = false
    var advertisingId: String? = null
    var cityTimeZone: String? = null
    // All 32 bits start set, and reading field 16, 17 or 18 clears that field's bit. Bits 0 to 15
    // are never cleared here.
    var mask0 = -1
    while (_reader.hasNext()) {
      // selectName maps the next key to its index in options, or -1 when the key is not listed. A
      // repeated key runs its branch again and overwrites the earlier value.
      when (_reader.selectName(options)) {
        0 -> {
          // email
          email = emailAdapter.fromJson(_reader)
        }
        // A JSON null throws here at once, while an absent key is reported only after endObject by
        // missingProperty.
        1 -> {
          // yearOfBirth
          yearOfBirth = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("yearOfBirth",
              "yearOfBirth", _reader)
        }
        // Reuses the nullable adapter, so a JSON null or an absent key both leave gender null
        // without error.
        2 -> {
          // gender
          gender = emailAdapter.fromJson(_reader)
        }
        3 -> {
          // displayName
          displayName = stringAdapter.fromJson(_reader)
          // Same rule as the elvis branches below, written as an explicit check: a JSON null for
          // displayName throws.
          if (displayName == null) {
            throw Util.unexpectedNull("displayName", "displayName", _reader)
          }
        }
        4 -> {
          // agreeType
          agreeType = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("agreeType",
              "agreeType", _reader)
        }
        5 -> {
          // deviceUid
          deviceUid = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("deviceUid",
              "deviceUid", _reader)
        }
        6 -> {
          // deviceDescription
          deviceDescription = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("deviceDescription", "deviceDescription", _reader)
        }
        7 -> {
          // appVersionCode
          appVersionCode = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("appVersionCode", "appVersionCode", _reader)
        }
        8 -> {
          // appVersionName
          appVersionName = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("appVersionName", "appVersionName", _reader)
        }
        9 -> {
          // accountType
          accountType = accountTypeAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("accountType", "accountType", _reader)
        }
        10 -> {
          // identity
          identity = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("identity",
              "identity", _reader)
        }
        11 -> {
          // password
          password = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("password",
              "password", _reader)
        }
        12 -> {
          // localCountry
          localCountry = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("localCountry", "localCountry", _reader)
        }
        13 -> {
          // timezoneCountry
          timezoneCountry = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("timezoneCountry", "timezoneCountry", _reader)
        }
        14 -> {
          // networkCountryIso
          networkCountryIso = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("networkCountryIso", "networkCountryIso", _reader)
        }
        15 -> {
          // simCountryIso
          simCountryIso = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("simCountryIso", "simCountryIso", _reader)
        }
        16 -> {
          // unbindOldDevice
          unbindOldDevice = booleanAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("unbindOldDevice", "unbindOldDevice", _reader)
          // 0xfffeffff clears only bit 16, marking unbindOldDevice as supplied.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // advertisingId
          advertisingId = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("advertisingId", "advertisingId", _reader)
          // 0xfffdffff clears only bit 17, marking advertisingId as supplied.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // cityTimeZone
          cityTimeZone = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("cityTimeZone", "cityTimeZone", _reader)
          // 0xfffbffff clears only bit 18, marking cityTimeZone as supplied.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          _reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. All missing-property checks happen after this point, so they
    // report the state at the end of the object.
    _reader.endObject()
    // With all three optional fields read, the mask is -1 with bits 16 to 18 cleared, which equals
    // 0xfff8ffff. For example, JSON carrying unbindOldDevice and cityTimeZone but not
    // advertisingId gives -1 and 0xfffeffff and 0xfffbffff, which is 0xfffaffff, so control goes
    // to the reflective branch.
    if (mask0 == 0xfff8ffff.toInt()) {
      // Reached only when bits 16 to 18 were all cleared, so unbindOldDevice, advertisingId and
      // cityTimeZone each hold a value read from JSON. The other required fields are still checked
      // one by one.
      return DeviceRegistrationRequest(
          email = email,
          yearOfBirth = yearOfBirth ?: throw Util.missingProperty("yearOfBirth", "yearOfBirth", _reader),
          gender = gender,
          displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", _reader),
          agreeType = agreeType ?: throw Util.missingProperty("agreeType", "agreeType", _reader),
          deviceUid = deviceUid ?: throw Util.missingProperty("deviceUid", "deviceUid", _reader),
          deviceDescription = deviceDescription ?: throw Util.missingProperty("deviceDescription",
              "deviceDescription", _reader),
          appVersionCode = appVersionCode ?: throw Util.missingProperty("appVersionCode",
              "appVersionCode", _reader),
          appVersionName = appVersionName ?: throw Util.missingProperty("appVersionName",
              "appVersionName", _reader),
          accountType = accountType ?: throw Util.missingProperty("accountType", "accountType",
              _reader),
          identity = identity ?: throw Util.missingProperty("identity", "identity", _reader),
          password = password ?: throw Util.missingProperty("password", "password", _reader),
          localCountry = localCountry ?: throw Util.missingProperty("localCountry", "localCountry",
              _reader),
          timezoneCountry = timezoneCountry ?: throw Util.missingProperty("timezoneCountry",
              "timezoneCountry", _reader),
          networkCountryIso = networkCountryIso ?: throw Util.missingProperty("networkCountryIso",
              "networkCountryIso", _reader),
          simCountryIso = simCountryIso ?: throw Util.missingProperty("simCountryIso",
              "simCountryIso", _reader),
          unbindOldDevice = unbindOldDevice!!,
          advertisingId = advertisingId as String,
          cityTimeZone = cityTimeZone as String
      )
    } else {
      // The parameter types are the nineteen fields in options order, followed by an Int mask and
      // the marker type. They must be kept in step with DeviceRegistrationRequest's constructor,
      // or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<DeviceRegistrationRequest> = this.cachedConstructor ?:
          DeviceRegistrationRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          AccountType::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Passes the mask so positions whose bit is still set take their declared defaults; null
      // fills the marker parameter. Required fields are checked while the arguments are evaluated,
      // so a missing one throws before newInstance runs.
      return localConstructor.newInstance(
          email,
          yearOfBirth ?: throw Util.missingProperty("yearOfBirth", "yearOfBirth", _reader),
          gender,
          displayName ?: throw Util.missingProperty("displayName", "displayName", _reader),
          agreeType ?: throw Util.missingProperty("agreeType", "agreeType", _reader),
          deviceUid ?: throw Util.missingProperty("deviceUid", "deviceUid", _reader),
          deviceDescription ?: throw Util.missingProperty("deviceDescription", "deviceDescription",
              _reader),
          appVersionCode ?: throw Util.missingProperty("appVersionCode", "appVersionCode", _reader),
          appVersionName ?: throw Util.missingProperty("appVersionName", "appVersionName", _reader),
          accountType ?: throw Util.missingProperty("accountType", "accountType", _reader),
          identity ?: throw Util.missingProperty("identity", "identity", _reader),
          password ?: throw Util.missingProperty("password", "password", _reader),
          localCountry ?: throw Util.missingProperty("localCountry", "localCountry", _reader),
          timezoneCountry ?: throw Util.missingProperty("timezoneCountry", "timezoneCountry", _reader),
          networkCountryIso ?: throw Util.missingProperty("networkCountryIso", "networkCountryIso",
              _reader),
          simCountryIso ?: throw Util.missingProperty("simCountryIso", "simCountryIso", _reader),
          unbindOldDevice,
          advertisingId,
          cityTimeZone,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceRegistrationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every field, in the same order as options. email and gender go through the nullable
    // adapter, so their null values are passed on to the writer.
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    writer.name("yearOfBirth")
    intAdapter.toJson(writer, value.yearOfBirth)
    writer.name("gender")
    emailAdapter.toJson(writer, value.gender)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("agreeType")
    stringAdapter.toJson(writer, value.agreeType)
    writer.name("deviceUid")
    stringAdapter.toJson(writer, value.deviceUid)
    writer.name("deviceDescription")
    stringAdapter.toJson(writer, value.deviceDescription)
    writer.name("appVersionCode")
    stringAdapter.toJson(writer, value.appVersionCode)
    writer.name("appVersionName")
    stringAdapter.toJson(writer, value.appVersionName)
    writer.name("accountType")
    // accountType is delegated to the adapter built for AccountType, so its JSON form is whatever
    // that adapter writes.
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
    // unbindOldDevice is always written, even when it was absent from the JSON that produced this
    // value.
    booleanAdapter.toJson(writer, value.unbindOldDevice)
    writer.name("advertisingId")
    stringAdapter.toJson(writer, value.advertisingId)
    writer.name("cityTimeZone")
    stringAdapter.toJson(writer, value.cityTimeZone)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact result length: 21 characters for the prefix, 25 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DeviceRegistrationRequest").append(')') }
}
