/*
 * Reads and writes SendUsageReportsRequest as a JSON object with one required key, reports, whose
 * list of UsageReportEntity is handled by a list adapter from the supplied Moshi. fromJson skips
 * unknown keys, throws at once on an explicit null and throws after endObject if the key never
 * appeared. toJson refuses a null request and writes the key with its list.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.fenvarex.appdetox.qualitytime.core.model.UsageReportEntity

class SendUsageReportsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendUsageReportsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reports")

  /**
   * The parameterized type carries UsageReportEntity as the element type, so each list item is
   * decoded as that entity.
   */
  private val reportsAdapter: JsonAdapter<List<UsageReportEntity>> =
      moshi.adapter<List<UsageReportEntity>>(Types.newParameterizedType(List::class.java,
      UsageReportEntity::class.java), emptySet(), "reports")

  public override fun fromJson(reader: JsonReader): SendUsageReportsRequest {
    var reports: List<UsageReportEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reports = reportsAdapter.fromJson(reader) ?: throw unexpectedNull("reports", "reports",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendUsageReportsRequest(
        reports = reports ?: throw missingProperty("reports", "reports", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendUsageReportsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reports")
    reportsAdapter.toJson(writer, value_.reports)
    writer.endObject()
  }

  /**
   * 45 is the exact length: 21 for the prefix and open bracket, 23 for the class name, 1 for the
   * closing bracket.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SendUsageReportsRequest").append(')') }
}
