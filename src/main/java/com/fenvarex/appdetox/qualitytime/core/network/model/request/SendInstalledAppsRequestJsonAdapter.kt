/*
 * Converts SendInstalledAppsRequest to and from a JSON object with the keys backup_type and
 * reports, handing each value to an adapter obtained from the Moshi instance passed in. fromJson
 * walks the object once, keeps each known value in a local, skips every other key, and builds the
 * request only after the object closes; toJson writes both keys in a fixed order. Both fields are
 * required: a JSON null fails as soon as it is read, while an absent key fails only after the
 * whole object has been consumed.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import app.lock.model.BackupScope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.fenvarex.appdetox.qualitytime.core.model.InstalledAppInfoEntity

class SendInstalledAppsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendInstalledAppsRequest>() {
  /**
   * The order of names here fixes what selectName returns: backup_type gives 0, reports gives 1,
   * and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backup_type", "reports")

  private val backupTypeAdapter: JsonAdapter<BackupScope> =
      moshi.adapter<BackupScope>(BackupScope::class.java, emptySet(), "backupType")

  private val reportsAdapter: JsonAdapter<List<InstalledAppInfoEntity>> =
      moshi.adapter<List<InstalledAppInfoEntity>>(Types.newParameterizedType(List::class.java,
      InstalledAppInfoEntity::class.java), emptySet(), "reports")

  public override fun fromJson(reader: JsonReader): SendInstalledAppsRequest {
    var backupType: BackupScope? = null
    var reports: List<InstalledAppInfoEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          backupType = backupTypeAdapter.fromJson(reader) ?: throw unexpectedNull("backupType",
              "backup_type", reader)
        }
        1 -> {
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
    // Error messages name both the Kotlin property and the JSON key, for example backupType and
    // backup_type, because the two are spelled differently.
    return SendInstalledAppsRequest(
        backupType = backupType ?: throw missingProperty("backupType", "backup_type", reader),
        reports = reports ?: throw missingProperty("reports", "reports", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendInstalledAppsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backup_type")
    backupTypeAdapter.toJson(writer, value_.backupType)
    writer.name("reports")
    reportsAdapter.toJson(writer, value_.reports)
    writer.endObject()
  }

  /**
   * Capacity 46 is the exact text length: 21 characters for the prefix with its open bracket, 24
   * for the class name and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SendInstalledAppsRequest").append(')') }
}
