package app.settings

/**
 * Cached referrer details. Client-side and server-side timestamps are kept as separate fields, all
 * in seconds, so neither replaces the other.
 */
data class CachedReferrerDetailsEntity(
    val mobiwardsReferrer: MobiwardsReferrerEntity,
    /**
     * Timestamp of the referrer click, in seconds.
     */
    val referrerClickTimestampSeconds: Long,
    /**
     * Timestamp of the install begin, in seconds.
     */
    val installBeginTimestampSeconds: Long,
    /**
     * Whether this was an instant play install.
     */
    val googlePlayInstantParam: Boolean,
    /**
     * Server-side timestamp of the referrer click, in seconds.
     */
    val referrerClickTimestampServerSeconds: Long,
    /**
     * Server-side timestamp of the install begin, in seconds.
     */
    val installBeginTimestampServerSeconds: Long,
    /**
     * Version recorded at install.
     */
    val installVersion: String,
)
