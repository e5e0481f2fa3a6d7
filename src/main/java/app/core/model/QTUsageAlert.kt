package app.core.model

/** The usage alerts screen names the alert model under this name. */
typealias QTUsageAlert = app.model.UsageAlert
