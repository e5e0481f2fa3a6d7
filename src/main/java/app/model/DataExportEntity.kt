/*
 * Record of one data export: its timestamp, the covered start and end times, the range, the type,
 * and a file that may be null.
 */
package app.model

import app.lock.model.AccountStatus
import app.lock.model.ExportType
import java.io.File

data class DataExportEntity(
    val exportTimeStamp: Long,
    val startTime: Long,
    val endTime: Long,
    val range: AccountStatus,
    val type: ExportType,
    val file : File?,
)
