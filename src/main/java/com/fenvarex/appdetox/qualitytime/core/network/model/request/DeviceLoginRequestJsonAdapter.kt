/*
 * Converts DeviceLoginRequest to and from a JSON object with Moshi, using fourteen fixed property
 * names. Reading walks the object once. It matches each name against the options table, hands each
 * value to a per-type adapter and rejects explicit nulls. After the loop, any required field that
 * never appeared raises an error. A bit mask records which of the three defaulted properties
 * appeared: if all did, the public constructor is called; otherwise a default-aware constructor is
 * found by reflection, cached and given the mask. Writing emits every property in one fixed order.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import app.lock.model.AuthProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DeviceLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceLoginRequest>() {
    /**
     * The order of this table is the contract for the when branches in fromJson: selectName
     * returns the matched name's position, so inserting or reordering an entry shifts every
     * branch, and -1 stands for a name not in the table.
     */
    private val options = JsonReader.Options.of(
        "deviceUid",
        "deviceDescription",
        "appVersionCode",
        "appVersionName",
        "accountType",
        "identity",
        "password",
        "localCountry",
        "timezoneCountry",
        "networkCountryIso",
        "simCountryIso",
        "unbindOldDevice",
        "advertisingId",
        "cityTimeZone",
    )

    /**
     * One String adapter serves every String property, for both reading and writing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceUid")
    private val accountTypeAdapter = moshi.adapter<AuthProvider>(AuthProvider::class.java, emptySet(), "accountType")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "unbindOldDevice")

    /**
     * Caches the reflective constructor looked up in fromJson; volatile so a value stored by one
     * thread is visible to others, and two threads racing here only repeat the same lookup and
     * store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceLoginRequest>? = null

    override fun fromJson(reader: JsonReader): DeviceLoginRequest? {
        var deviceUid: String? = null
        var deviceDescription: String? = null
        var appVersionCode: String? = null
        var appVersionName: String? = null
        var accountType: AuthProvider? = null
        var identity: String? = null
        var password: String? = null
        var localCountry: String? = null
        var timezoneCountry: String? = null
        var networkCountryIso: String? = null
        var simCountryIso: String? = null
        // Starts as false rather than null because the reflective constructor takes a primitive
        // boolean in this position, which cannot receive null; when the key is absent its mask bit
        // stays set and the constructor ignores this placeholder.
        var unbindOldDevice: Boolean? = false
        var advertisingId: String? = null
        var cityTimeZone: String? = null

        // A bit is cleared for each defaulted property that is present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch reads one value and throws if the JSON holds an explicit null, so a key
            // that is present never leaves its variable null; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    deviceUid = stringAdapter.fromJson(reader)
                    if (deviceUid == null) throw unexpectedNull("deviceUid", "deviceUid", reader)
                }

                1 -> {
                    deviceDescription = stringAdapter.fromJson(reader)
                    if (deviceDescription == null) throw unexpectedNull(
                        "deviceDescription",
                        "deviceDescription",
                        reader
                    )
                }

                2 -> {
                    appVersionCode = stringAdapter.fromJson(reader)
                    if (appVersionCode == null)
                        throw unexpectedNull(
                            "appVersionCode",
                            "appVersionCode",
                            reader
                        )
                }

                3 -> {
                    appVersionName = stringAdapter.fromJson(reader)
                    if (appVersionName == null)
                        throw unexpectedNull(
                            "appVersionName",
                            "appVersionName",
                            reader
                        )
                }

                4 -> {
                    accountType = accountTypeAdapter.fromJson(reader)
                    if (accountType == null) throw unexpectedNull(
                        "accountType",
                        "accountType",
                        reader
                    )
                }

                5 -> {
                    identity = stringAdapter.fromJson(reader)
                    if (identity == null) throw unexpectedNull("identity", "identity", reader)
                }

                6 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) throw unexpectedNull("password", "password", reader)
                }

                7 -> {
                    localCountry = stringAdapter.fromJson(reader)
                    if (localCountry == null) throw unexpectedNull(
                        "localCountry",
                        "localCountry",
                        reader
                    )
                }

                8 -> {
                    timezoneCountry = stringAdapter.fromJson(reader)
                    if (timezoneCountry == null) throw unexpectedNull(
                        "timezoneCountry",
                        "timezoneCountry",
                        reader
                    )
                }

                9 -> {
                    networkCountryIso = stringAdapter.fromJson(reader)
                    if (networkCountryIso == null) throw unexpectedNull(
                        "networkCountryIso",
                        "networkCountryIso",
                        reader
                    )
                }

                10 -> {
                    simCountryIso = stringAdapter.fromJson(reader)
                    if (simCountryIso == null) throw unexpectedNull(
                        "simCountryIso",
                        "simCountryIso",
                        reader
                    )
                }

                11 -> {
                    unbindOldDevice = booleanAdapter.fromJson(reader)
                    if (unbindOldDevice == null) throw unexpectedNull(
                        "unbindOldDevice",
                        "unbindOldDevice",
                        reader
                    )
                    // Bit 11 matches this property's zero-based parameter position; clearing it
                    // marks the value as supplied, and 0xFFFFF7FF is -1 with 0x800 removed.
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    advertisingId = stringAdapter.fromJson(reader)
                    if (advertisingId == null)
                        throw unexpectedNull("advertisingId", "advertisingId", reader)
                    // Clears bit 12 (0x1000), the parameter position of advertisingId.
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    cityTimeZone = stringAdapter.fromJson(reader)
                    if (cityTimeZone == null)
                        throw unexpectedNull("cityTimeZone", "cityTimeZone", reader)
                    // Clears bit 13 (0x2000), the parameter position of cityTimeZone.
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                -1 -> {
                    // For a name not in the table selectName leaves it unconsumed, so the name and
                    // then its value are both skipped; unknown keys are ignored rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFC7FF is -1 with bits 11, 12 and 13 cleared, so equality means all three defaulted
        // properties were present; for example, JSON lacking only cityTimeZone leaves mask at
        // 0xFFFFE7FF and takes the reflective path. The casts below hold because each of those
        // values already passed its null check.
        if (mask == 0xFFFFC7FF.toInt()) {
            return DeviceLoginRequest(
                deviceUid = deviceUid ?: throw missingProperty("deviceUid", "deviceUid", reader),
                deviceDescription = deviceDescription
                    ?: throw missingProperty("deviceDescription", "deviceDescription", reader),
                appVersionCode = appVersionCode
                    ?: throw missingProperty("appVersionCode", "appVersionCode", reader),
                appVersionName = appVersionName
                    ?: throw missingProperty("appVersionName", "appVersionName", reader),
                accountType = accountType
                    ?: throw missingProperty("accountType", "accountType", reader),
                identity = identity ?: throw missingProperty("identity", "identity", reader),
                password = password ?: throw missingProperty("password", "password", reader),
                localCountry = localCountry
                    ?: throw missingProperty("localCountry", "localCountry", reader),
                timezoneCountry = timezoneCountry
                    ?: throw missingProperty("timezoneCountry", "timezoneCountry", reader),
                networkCountryIso = networkCountryIso
                    ?: throw missingProperty("networkCountryIso", "networkCountryIso", reader),
                simCountryIso = simCountryIso
                    ?: throw missingProperty("simCountryIso", "simCountryIso", reader),
                unbindOldDevice = unbindOldDevice as Boolean,
                advertisingId = advertisingId as String,
                cityTimeZone = cityTimeZone as String,
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments: the
            // fourteen property types, then an int mask and a marker parameter; the first call
            // resolves it and later calls reuse constructorRef.
            val ctor = constructorRef
                ?: DeviceLoginRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    AuthProvider::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.java, DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Required fields are checked in parameter order, so the first absent one in that
            // order is the one reported. Mask bits still set make the constructor substitute its
            // own defaults for unbindOldDevice, advertisingId or cityTimeZone, discarding the
            // placeholder false or null passed in; the trailing null fills the marker slot.
            return ctor.newInstance(
                deviceUid ?: throw missingProperty("deviceUid", "deviceUid", reader),
                deviceDescription
                    ?: throw missingProperty("deviceDescription", "deviceDescription", reader),
                appVersionCode
                    ?: throw missingProperty("appVersionCode", "appVersionCode", reader),
                appVersionName
                    ?: throw missingProperty("appVersionName", "appVersionName", reader),
                accountType
                    ?: throw missingProperty("accountType", "accountType", reader),
                identity ?: throw missingProperty("identity", "identity", reader),
                password ?: throw missingProperty("password", "password", reader),
                localCountry
                    ?: throw missingProperty("localCountry", "localCountry", reader),
                timezoneCountry
                    ?: throw missingProperty("timezoneCountry", "timezoneCountry", reader),
                networkCountryIso
                    ?: throw missingProperty("networkCountryIso", "networkCountryIso", reader),
                simCountryIso
                    ?: throw missingProperty("simCountryIso", "simCountryIso", reader),
                unbindOldDevice,
                advertisingId,
                cityTimeZone,
                mask,
                null,
            )
        }
    }

    /**
     * This adapter does not accept null; callers that must write nullable values wrap it with
     * nullSafe, which handles null before reaching here.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceLoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every property, including the defaulted ones, in the same order as the options
        // table, so the output always carries all fourteen keys.
        writer.beginObject()
        writer.name("deviceUid")
        stringAdapter.toJson(writer, value_.deviceUid)

        writer.name("deviceDescription")
        stringAdapter.toJson(writer, value_.deviceDescription)

        writer.name("appVersionCode")
        stringAdapter.toJson(writer, value_.appVersionCode)

        writer.name("appVersionName")
        stringAdapter.toJson(writer, value_.appVersionName)

        writer.name("accountType")
        accountTypeAdapter.toJson(writer, value_.accountType)

        writer.name("identity")
        stringAdapter.toJson(writer, value_.identity)

        writer.name("password")
        stringAdapter.toJson(writer, value_.password)

        writer.name("localCountry")
        stringAdapter.toJson(writer, value_.localCountry)

        writer.name("timezoneCountry")
        stringAdapter.toJson(writer, value_.timezoneCountry)

        writer.name("networkCountryIso")
        stringAdapter.toJson(writer, value_.networkCountryIso)

        writer.name("simCountryIso")
        stringAdapter.toJson(writer, value_.simCountryIso)

        writer.name("unbindOldDevice")
        booleanAdapter.toJson(writer, value_.unbindOldDevice)

        writer.name("advertisingId")
        stringAdapter.toJson(writer, value_.advertisingId)

        writer.name("cityTimeZone")
        stringAdapter.toJson(writer, value_.cityTimeZone)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(DeviceLoginRequest)"
}
