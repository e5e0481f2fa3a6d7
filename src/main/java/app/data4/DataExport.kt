package app.data4

import app.lock.model.AccountStatus
import app.lock.model.ExportType
import java.io.File

/**
 * Data Export is a class to hold some data export parameter's data.
 */

data class DataExport(
	     val exportTimeStamp: Long,
	     val startTime: Long,
	     val endTime: Long,
	     val range: AccountStatus,
	     val type: ExportType,
	     val file: File?)
