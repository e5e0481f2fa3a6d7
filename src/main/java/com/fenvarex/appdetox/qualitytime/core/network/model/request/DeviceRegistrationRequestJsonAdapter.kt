/*
 * Converts DeviceRegistrationRequest to and from a JSON object with nineteen named fields, using
 * adapters taken from a Moshi instance when the adapter is built. fromJson reads the object once.
 * It sends each known name, by its index in options, to a typed adapter, keeps the values in local
 * variables and skips unknown names. It then calls the constructor directly, or, when any of the
 * last three fields was absent, calls Kotlin's default-arguments constructor through reflection
 * with a bit mask so those parameters take their defaults. toJson writes every field in one fixed
 * order, and the only state that changes between calls is the cached reflective constructor.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.lock.model.AuthProvider

/**
 * The Moshi argument is only used while the field initializers below run to look up adapters; the
 * adapter keeps no reference to it.
 */
class DeviceRegistrationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceRegistrationRequest>() {
    /**
     * The position of each name here is the number selectName returns for it, and the when
     * branches in fromJson are keyed on those numbers, so inserting or reordering a name without
     * renumbering the branches would send values to the wrong variable; for example the key gender
     * yields 2 and cityTimeZone yields 18.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email",
            "yearOfBirth",
            "gender",
            "displayName",
            "agreeType",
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
     * Nullable String adapter used only for email and gender, the two fields that may hold null;
     * the last argument names the field for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )
    /**
     * Primitive int adapter for yearOfBirth; any null result is turned into unexpectedNull in
     * fromJson, so the local holds either a read value or its initial null meaning the key never
     * appeared.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "yearOfBirth",
        )
    /**
     * Non-null String adapter shared by every required string field from displayName through
     * cityTimeZone; fromJson still checks each result and reports the offending key if it is null.
     */
    private val requiredStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displayName",
        )
    /**
     * Adapter for AuthProvider, the type of accountType; which JSON values it accepts is decided
     * by that adapter, not here.
     */
    private val accountTypeAdapter: JsonAdapter<AuthProvider> =
        moshi.adapter(
            AuthProvider::class.java,
            emptySet(),
            "accountType",
        )
    /**
     * Primitive boolean adapter for unbindOldDevice, also used to write it back in toJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "unbindOldDevice",
        )

    @Volatile
    private var constructorRef: Constructor<DeviceRegistrationRequest>? = null

    override fun fromJson(reader: JsonReader): DeviceRegistrationRequest {
        // Bit mask for the default-arguments constructor: a set bit i tells it to use the default
        // for parameter i. Starting at -1 sets every bit, and a successful read of
        // unbindOldDevice, advertisingId or cityTimeZone clears bit 16, 17 or 18.
        var mask0 = -1
        var email: String? = null
        var yearOfBirth: Int? = null
        var gender: String? = null
        var displayName: String? = null
        var agreeType: String? = null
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
        // Starts as false rather than null because on the reflective path this value goes to a
        // primitive boolean parameter, which Constructor.newInstance cannot fill from null; when
        // the key is absent bit 16 stays set, so the default is used and this false is ignored.
        var unbindOldDevice: Boolean? = false
        var advertisingId: String? = null
        var cityTimeZone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value replaces the earlier one;
            // a mask bit once cleared stays cleared.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name must
                    // be skipped before its value, whatever the value's shape (object, array or
                    // scalar).
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // email may be JSON null; null and an absent key both leave it null, and the
                    // constructor receives it as is.
                    email = this.stringAdapter.fromJson(reader)
                }

                1 -> {
                    // A JSON null here throws unexpectedNull with the key and reader path, so
                    // yearOfBirth stays null only when the key never appears, which is the case
                    // the missingProperty checks after the loop report.
                    yearOfBirth =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "yearOfBirth",
                                "yearOfBirth",
                                reader,
                            )
                }

                2 -> {
                    gender = this.stringAdapter.fromJson(reader)
                }

                3 -> {
                    // Every required field through cityTimeZone follows this pattern: an explicit
                    // null fails at once, while a missing key fails only after the whole object is
                    // read.
                    displayName =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displayName",
                                "displayName",
                                reader,
                            )
                }

                4 -> {
                    agreeType =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "agreeType",
                                "agreeType",
                                reader,
                            )
                }

                5 -> {
                    deviceUid =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deviceUid",
                                "deviceUid",
                                reader,
                            )
                }

                6 -> {
                    deviceDescription =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deviceDescription",
                                "deviceDescription",
                                reader,
                            )
                }

                7 -> {
                    appVersionCode =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "appVersionCode",
                                "appVersionCode",
                                reader,
                            )
                }

                8 -> {
                    appVersionName =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "appVersionName",
                                "appVersionName",
                                reader,
                            )
                }

                9 -> {
                    // accountType follows the same null rule as the required strings, only through
                    // its own adapter.
                    accountType =
                        this.accountTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "accountType",
                                "accountType",
                                reader,
                            )
                }

                10 -> {
                    identity =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "identity",
                                "identity",
                                reader,
                            )
                }

                11 -> {
                    password =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "password",
                                "password",
                                reader,
                            )
                }

                12 -> {
                    localCountry =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "localCountry",
                                "localCountry",
                                reader,
                            )
                }

                13 -> {
                    timezoneCountry =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "timezoneCountry",
                                "timezoneCountry",
                                reader,
                            )
                }

                14 -> {
                    networkCountryIso =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "networkCountryIso",
                                "networkCountryIso",
                                reader,
                            )
                }

                15 -> {
                    simCountryIso =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "simCountryIso",
                                "simCountryIso",
                                reader,
                            )
                }

                16 -> {
                    unbindOldDevice =
                        this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "unbindOldDevice",
                                "unbindOldDevice",
                                reader,
                            )
                    // 0xfffeffff has only bit 16 zero, so this records that unbindOldDevice was
                    // present and its parsed value must be used; the clear is reached only after a
                    // non-null read, since unexpectedNull throws first.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    advertisingId =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "advertisingId",
                                "advertisingId",
                                reader,
                            )
                    // 0xfffdffff has only bit 17 zero, marking advertisingId as present.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    cityTimeZone =
                        this.requiredStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cityTimeZone",
                                "cityTimeZone",
                                reader,
                            )
                    // 0xfffbffff has only bit 18 zero, marking cityTimeZone as present.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        // The object is closed before any required field is checked, so the reader has consumed
        // the whole object when a missing property is reported.
        reader.endObject()
        // 0xfff8ffff is -1 with bits 16, 17 and 18 cleared, so equality means all three optional
        // keys were read and the plain constructor can be used. Example: with unbindOldDevice and
        // advertisingId but no cityTimeZone, mask0 is 0xfffcffff, which differs, so the reflective
        // branch runs.
        if (mask0 == 0xfff8ffff.toInt()) {
            // Required values are checked in argument order, so when several are missing the first
            // in this list, yearOfBirth before displayName and so on, is the one reported. The
            // casts on the last three arguments cannot fail here because the mask test proves each
            // was read as non-null.
            return DeviceRegistrationRequest(
                email = email,
                yearOfBirth =
                    yearOfBirth ?: throw Util.missingProperty(
                        "yearOfBirth",
                        "yearOfBirth",
                        reader,
                    ),
                gender = gender,
                displayName =
                    displayName ?: throw Util.missingProperty(
                        "displayName",
                        "displayName",
                        reader,
                    ),
                agreeType =
                    agreeType ?: throw Util.missingProperty(
                        "agreeType",
                        "agreeType",
                        reader,
                    ),
                deviceUid =
                    deviceUid ?: throw Util.missingProperty(
                        "deviceUid",
                        "deviceUid",
                        reader,
                    ),
                deviceDescription =
                    deviceDescription ?: throw Util.missingProperty(
                        "deviceDescription",
                        "deviceDescription",
                        reader,
                    ),
                appVersionCode =
                    appVersionCode ?: throw Util.missingProperty(
                        "appVersionCode",
                        "appVersionCode",
                        reader,
                    ),
                appVersionName =
                    appVersionName ?: throw Util.missingProperty(
                        "appVersionName",
                        "appVersionName",
                        reader,
                    ),
                accountType =
                    accountType ?: throw Util.missingProperty(
                        "accountType",
                        "accountType",
                        reader,
                    ),
                identity =
                    identity ?: throw Util.missingProperty(
                        "identity",
                        "identity",
                        reader,
                    ),
                password =
                    password ?: throw Util.missingProperty(
                        "password",
                        "password",
                        reader,
                    ),
                localCountry =
                    localCountry ?: throw Util.missingProperty(
                        "localCountry",
                        "localCountry",
                        reader,
                    ),
                timezoneCountry =
                    timezoneCountry ?: throw Util.missingProperty(
                        "timezoneCountry",
                        "timezoneCountry",
                        reader,
                    ),
                networkCountryIso =
                    networkCountryIso ?: throw Util.missingProperty(
                        "networkCountryIso",
                        "networkCountryIso",
                        reader,
                    ),
                simCountryIso =
                    simCountryIso ?: throw Util.missingProperty(
                        "simCountryIso",
                        "simCountryIso",
                        reader,
                    ),
                unbindOldDevice = unbindOldDevice as Boolean,
                advertisingId = advertisingId as String,
                cityTimeZone = cityTimeZone as String,
            )
        } else {
            // These types must match the constructor Kotlin generates for default arguments: the
            // nineteen declared parameter types in order, then one Int mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type. Any change to DeviceRegistrationRequest's
            // parameters needs the same change here, or getDeclaredConstructor throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?:
                    DeviceRegistrationRequest::class.java
                        .getDeclaredConstructor(
                            *arrayOf(
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                AuthProvider::class.java,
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
                                Util.DEFAULT_CONSTRUCTOR_MARKER,
                            ),
                        ).also {
                            // The cache is written only after a lookup succeeds, so a failed
                            // lookup is tried again on the next call that reaches this branch.
                            this.constructorRef = it
                        }
            // Arguments follow the parameter types above. For each of the three optional
            // parameters whose mask bit is still set, the constructor ignores the value passed
            // (false for unbindOldDevice, null for advertisingId or cityTimeZone) and uses its
            // default. The trailing null fills the marker slot, and required fields still pass
            // through missingProperty first.
            val result =
                localConstructor.newInstance(
                    email,
                    yearOfBirth ?: throw Util.missingProperty(
                        "yearOfBirth",
                        "yearOfBirth",
                        reader,
                    ),
                    gender,
                    displayName ?: throw Util.missingProperty(
                        "displayName",
                        "displayName",
                        reader,
                    ),
                    agreeType ?: throw Util.missingProperty(
                        "agreeType",
                        "agreeType",
                        reader,
                    ),
                    deviceUid ?: throw Util.missingProperty(
                        "deviceUid",
                        "deviceUid",
                        reader,
                    ),
                    deviceDescription ?: throw Util.missingProperty(
                        "deviceDescription",
                        "deviceDescription",
                        reader,
                    ),
                    appVersionCode ?: throw Util.missingProperty(
                        "appVersionCode",
                        "appVersionCode",
                        reader,
                    ),
                    appVersionName ?: throw Util.missingProperty(
                        "appVersionName",
                        "appVersionName",
                        reader,
                    ),
                    accountType ?: throw Util.missingProperty(
                        "accountType",
                        "accountType",
                        reader,
                    ),
                    identity ?: throw Util.missingProperty(
                        "identity",
                        "identity",
                        reader,
                    ),
                    password ?: throw Util.missingProperty(
                        "password",
                        "password",
                        reader,
                    ),
                    localCountry ?: throw Util.missingProperty(
                        "localCountry",
                        "localCountry",
                        reader,
                    ),
                    timezoneCountry ?: throw Util.missingProperty(
                        "timezoneCountry",
                        "timezoneCountry",
                        reader,
                    ),
                    networkCountryIso ?: throw Util.missingProperty(
                        "networkCountryIso",
                        "networkCountryIso",
                        reader,
                    ),
                    simCountryIso ?: throw Util.missingProperty(
                        "simCountryIso",
                        "simCountryIso",
                        reader,
                    ),
                    unbindOldDevice,
                    advertisingId,
                    cityTimeZone,
                    mask0,
                    null,
                )
            // An exception thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException, as newInstance does for any constructor.
            return result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeviceRegistrationRequest?,
    ) {
        // This adapter never writes JSON null for the whole object; wrapping it with nullSafe is
        // what handles a null value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as options and every field is written, email and
        // gender included when null; whether a null field appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("email")
        this.stringAdapter.toJson(
            writer,
            value.email,
        )
        writer.name("yearOfBirth")
        this.intAdapter.toJson(
            writer,
            value.yearOfBirth,
        )
        writer.name("gender")
        this.stringAdapter.toJson(
            writer,
            value.gender,
        )
        writer.name("displayName")
        this.requiredStringAdapter.toJson(
            writer,
            value.displayName,
        )
        writer.name("agreeType")
        this.requiredStringAdapter.toJson(
            writer,
            value.agreeType,
        )
        writer.name("deviceUid")
        this.requiredStringAdapter.toJson(
            writer,
            value.deviceUid,
        )
        writer.name("deviceDescription")
        this.requiredStringAdapter.toJson(
            writer,
            value.deviceDescription,
        )
        writer.name("appVersionCode")
        this.requiredStringAdapter.toJson(
            writer,
            value.appVersionCode,
        )
        writer.name("appVersionName")
        this.requiredStringAdapter.toJson(
            writer,
            value.appVersionName,
        )
        writer.name("accountType")
        // accountType is written through the same AuthProvider adapter that reads it, so both
        // directions use one JSON form.
        this.accountTypeAdapter.toJson(
            writer,
            value.accountType,
        )
        writer.name("identity")
        this.requiredStringAdapter.toJson(
            writer,
            value.identity,
        )
        writer.name("password")
        this.requiredStringAdapter.toJson(
            writer,
            value.password,
        )
        writer.name("localCountry")
        this.requiredStringAdapter.toJson(
            writer,
            value.localCountry,
        )
        writer.name("timezoneCountry")
        this.requiredStringAdapter.toJson(
            writer,
            value.timezoneCountry,
        )
        writer.name("networkCountryIso")
        this.requiredStringAdapter.toJson(
            writer,
            value.networkCountryIso,
        )
        writer.name("simCountryIso")
        this.requiredStringAdapter.toJson(
            writer,
            value.simCountryIso,
        )
        writer.name("unbindOldDevice")
        // unbindOldDevice is always written, also when it holds the constructor default, so a
        // round trip sends it back as present.
        this.booleanAdapter.toJson(
            writer,
            value.unbindOldDevice,
        )
        writer.name("advertisingId")
        this.requiredStringAdapter.toJson(
            writer,
            value.advertisingId,
        )
        writer.name("cityTimeZone")
        this.requiredStringAdapter.toJson(
            writer,
            value.cityTimeZone,
        )
        // Closing the object here pairs with beginObject above; a writer left open would reject
        // further top-level output.
        writer.endObject()
    }

    /**
     * 47 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 25 for
     * DeviceRegistrationRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("DeviceRegistrationRequest").append(')')
        }
}
