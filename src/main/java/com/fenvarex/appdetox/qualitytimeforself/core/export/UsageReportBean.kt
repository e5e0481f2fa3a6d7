/*
 * Holds one app's usage record for an export report, each field stored as text and empty by
 * default.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.export

data class UsageReportBean(
	var packageName:String = "",
	var appName:String = "",
	var startTime:String = "",
	var endTime:String = "",
	var formattedStartTime:String = "",
	var formattedEndTime:String = "",
	var usageTime:String = ""
)
