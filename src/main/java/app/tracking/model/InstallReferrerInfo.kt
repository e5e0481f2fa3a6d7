package app.tracking.model

/**
 * The install referrer as the tracker keeps it: its click data and Play's timestamps, in seconds.
 */
data class InstallReferrerInfo(
    val clickData: ReferrerClickData,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val googlePlayInstantParam: Boolean,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String,
)
