package app.data4

/**
 * Defines a usage report.
 */

data class UsageReport(
	     val uid: String,
	     val gmtStart: Long,
	     val gmtEnd: Long,
	     val packageName: String,
	     val appName: String)
