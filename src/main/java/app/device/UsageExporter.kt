/*
 * Holds the export's column headers and time formatter, and builds the file name and the duration
 * text from a DataExportEntity and millisecond values.
 */
package app.device

import android.content.Context
import app.model.DataExportEntity
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The export's file names, column headers and time formats (ExportCoroutine writes the file). */
class UsageExporter(val context: Context) {
    val headers = arrayOf("Package", "App", "Start (ms)", "Start", "End (ms)", "End", "Duration")

    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** The export's range and time: QualityTime_20240101-20240107_1704672000000.csv */
    fun formatFileName(entity: DataExportEntity): String {
        val day = DateTimeFormatter.ofPattern("yyyyMMdd")
        // Dates use the device's current time zone, so the same range can name different days on
        // devices in other zones.
        fun date(millis: Long) = day.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()))
        val extension = entity.type.name.lowercase()
        return "QualityTime_${date(entity.startTime)}-${date(entity.endTime)}_${entity.exportTimeStamp}.$extension"
    }

    /** h:mm:ss, e.g. 3723000 -> 1:02:03. */
    fun formatDuration(millis: Long): String {
        // Integer division drops the leftover milliseconds and the hours never wrap, so 90000000
        // ms gives 25:00:00.
        val seconds = millis / 1000
        return "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
