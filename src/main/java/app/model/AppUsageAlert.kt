package app.model

/** The usage alerts screen's app rows: an APP-scope usage alert. */
typealias AppUsageAlert = UsageAlert
