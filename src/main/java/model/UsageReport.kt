package model

/** A restored usage report before it is stored (InstantReloadWorker); [category] is the app's category, when known. */
class UsageReport(
    val packageName: String?,
    val appName: String?,
    val category: String?,
    val startTime: Long?,
    val endTime: Long?,
    val sent: Boolean,
)
