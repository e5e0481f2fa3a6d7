/*
 * Reads and writes UpdateLocationInfoRequest as a JSON object of five required string keys, all
 * decoded and encoded by one shared String adapter from the supplied Moshi. fromJson collects the
 * values into nullable locals while skipping unknown keys, then checks them all after the object
 * closes, so a missing key is reported only once the whole object has been read. An explicit JSON
 * null for any of the five keys throws at the moment it is read. toJson writes the keys in the
 * same order they are declared.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UpdateLocationInfoRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateLocationInfoRequest>() {
  /**
   * The order fixes the indexes: localeCountry 0, timezoneCountry 1, networkCountryIso 2,
   * simCountryIso 3, cityTimeZone 4; unknown keys give -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("localeCountry", "timezoneCountry", "networkCountryIso", "simCountryIso",
      "cityTimeZone")

  /**
   * The "localeCountry" label is passed for the lookup, but the adapter is reused for all five
   * fields because they share the type String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "localeCountry")

  public override fun fromJson(reader: JsonReader): UpdateLocationInfoRequest {
    var localeCountry: String? = null
    var timezoneCountry: String? = null
    var networkCountryIso: String? = null
    var simCountryIso: String? = null
    var cityTimeZone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"simCountryIso":"x"} selects index 3 and sets only simCountryIso, leaving
      // the other four null for the checks below.
      when (reader.selectName(options)) {
        0 -> {
          localeCountry = stringAdapter.fromJson(reader) ?: throw unexpectedNull("localeCountry",
              "localeCountry", reader)
        }
        1 -> {
          timezoneCountry = stringAdapter.fromJson(reader) ?: throw unexpectedNull("timezoneCountry",
              "timezoneCountry", reader)
        }
        2 -> {
          networkCountryIso = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("networkCountryIso", "networkCountryIso", reader)
        }
        3 -> {
          simCountryIso = stringAdapter.fromJson(reader) ?: throw unexpectedNull("simCountryIso",
              "simCountryIso", reader)
        }
        4 -> {
          cityTimeZone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cityTimeZone",
              "cityTimeZone", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so when several keys are missing only the first one,
    // starting from localeCountry, is reported.
    return UpdateLocationInfoRequest(
        localeCountry = localeCountry ?: throw missingProperty("localeCountry", "localeCountry",
            reader),
        timezoneCountry = timezoneCountry ?: throw missingProperty("timezoneCountry",
            "timezoneCountry", reader),
        networkCountryIso = networkCountryIso ?: throw missingProperty("networkCountryIso",
            "networkCountryIso", reader),
        simCountryIso = simCountryIso ?: throw missingProperty("simCountryIso", "simCountryIso",
            reader),
        cityTimeZone = cityTimeZone ?: throw missingProperty("cityTimeZone", "cityTimeZone", reader)
    )
  }

  /**
   * The request type has only non-null fields, so each written value is a string and every name
   * appears in the output.
   */
  public override fun toJson(writer: JsonWriter, value_: UpdateLocationInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("localeCountry")
    stringAdapter.toJson(writer, value_.localeCountry)
    writer.name("timezoneCountry")
    stringAdapter.toJson(writer, value_.timezoneCountry)
    writer.name("networkCountryIso")
    stringAdapter.toJson(writer, value_.networkCountryIso)
    writer.name("simCountryIso")
    stringAdapter.toJson(writer, value_.simCountryIso)
    writer.name("cityTimeZone")
    stringAdapter.toJson(writer, value_.cityTimeZone)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 for the prefix and open bracket, 25 for the class name, 1 for the
   * closing bracket.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateLocationInfoRequest").append(')') }
}
