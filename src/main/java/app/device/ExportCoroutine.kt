/*
 * Writes a list of usage reports to a file in an export folder under the app's files directory, as
 * CSV or as an Excel .xls workbook through the jxl library, depending on the entity's type. The
 * exporter from the monitor's data export manager supplies the file name, the header row, the time
 * formatter and the duration formatter. Both branches therefore share one column layout: package,
 * app name, raw start, formatted start, raw end, formatted end and duration. run suspends, but all
 * file writing inside it is plain blocking I/O on the caller's dispatcher.
 */
package app.device

import app.lock.model.ExportType
import app.model.DataExportEntity
import app.model.UsageReport
import app.monitor.AppUsageMonitor
import com.opencsv.CSVWriter
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.time.Instant
import java.time.ZoneId
import jxl.Workbook
import jxl.write.Label

/**
 * Holds what one export needs: the monitor that gives access to the export manager, the entity
 * whose type and naming choose the output, and the reports that become data rows in their given
 * order.
 */
class ExportCoroutine(
    val dependencies: AppUsageMonitor,
    val exportEntity: DataExportEntity,
    val reports: List<UsageReport>
) {

    suspend fun run() {
        val exporter = dependencies.dataExportManager.get()
        when (exportEntity.type) {
            ExportType.CSV -> {
                // The export folder is created on first use, together with any missing parents;
                // the result of mkdirs is not checked, so a failure only shows up when the file is
                // opened below.
                val file = File(exporter.context.filesDir, "export").apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
                val formatFileName = exporter.formatFileName(exportEntity)
                // Each report becomes one seven-field row, and string concatenation turns a null
                // field into the text null. Timestamps are read as epoch milliseconds and
                // formatted in the device's current zone, so a start of 0 shows the instant
                // 1970-01-01T00:00Z in local time. A missing start or end counts as 0 in the
                // duration, so an end of 5000 with no start gives formatDuration(5000).
                val destination = reports.map { element ->
                    arrayOf(
                        "" + element.packageName,
                        "" + element.appName,
                        "" + element.startTime,
                        "" + element.startTime?.toLong()
                            ?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()) }
                            ?.let(exporter.timeFormatter::format),
                        "" + element.endTime,
                        "" + element.endTime?.toLong()
                            ?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()) }
                            ?.let(exporter.timeFormatter::format),
                        exporter.formatDuration((element.endTime?.toLong() ?: 0L) - (element.startTime?.toLong() ?: 0L))
                    )
                }
                // The header row is put in front so it comes first in the file, ahead of the
                // report rows in list order.
                val rows = listOf(exporter.headers) + destination
                // The stream opens in append mode, so an existing file with the same name keeps
                // its content and this run's output follows it.
                val fileOutputStream = FileOutputStream(File(file, formatFileName), true)
                // UTF-8 byte order mark so spreadsheet apps detect the encoding
                fileOutputStream.write(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()))
                // use closes the whole writer chain down to the file stream even if writeAll
                // throws, and closing also flushes the buffered rows into the file.
                CSVWriter(
                    BufferedWriter(OutputStreamWriter(fileOutputStream, Charset.forName("UTF-8").newEncoder()))
                ).use { writer ->
                    writer.writeAll(rows)
                }
            }

            ExportType.XLS -> {
                val file = File(exporter.context.filesDir, "export").apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
                val formatFileName = exporter.formatFileName(exportEntity)
                // createWorkbook only sets up the target file; nothing reaches the disk until
                // write() below.
                val writableWorkbook = Workbook.createWorkbook(File(file, formatFileName))
                try {
                val writableSheet = writableWorkbook.createSheet("Usage Reports", 0)
                // Row 0 holds the headers, and each header's column gets the same fixed width.
                exporter.headers.forEachIndexed { i, str ->
                    writableSheet.addCell(Label(i, 0, str))
                    writableSheet.setColumnView(i, 7500)
                }
                // Data rows start at index 1 because row 0 holds the headers, so the first report
                // lands on row 1 and report n on row n+1.
                reports.forEachIndexed { i2, report ->
                    val i3 = i2 + 1
                    report.apply {
                        writableSheet.addCell(Label(0, i3, packageName))
                        writableSheet.addCell(Label(1, i3, appName))
                        // The raw timestamp columns use toString, so a missing start or end is
                        // written as the text null, while the formatted columns hand Label a null
                        // string in that case.
                        writableSheet.addCell(
                            Label(2, i3, startTime.toString())
                        )
                        writableSheet.addCell(
                            Label(
                                3, i3, startTime?.toLong()
                                    ?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()) }
                                    ?.let(exporter.timeFormatter::format)
                            )
                        )
                        writableSheet.addCell(
                            Label(
                                4,
                                i3,
                                endTime.toString()
                            )
                        )
                        writableSheet.addCell(
                            Label(
                                5, i3, endTime?.toLong()
                                    ?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()) }
                                    ?.let(exporter.timeFormatter::format)
                            )
                        )
                        // As in the CSV branch, a missing bound counts as 0 before the
                        // subtraction.
                        writableSheet.addCell(
                            Label(
                                6, i3, exporter.formatDuration((endTime?.toLong() ?: 0L) - (startTime?.toLong() ?: 0L))
                            )
                        )
                    }
                }
                // write() serializes every added cell in one pass, so it must come after all the
                // addCell calls.
                writableWorkbook.write()
                } finally {
                    // close runs whether or not writing succeeded, which releases the workbook's
                    // file.
                    writableWorkbook.close()
                }
            }
        }
    }
}
