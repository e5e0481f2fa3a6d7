/*
 * Holds a referrer click's id, event id, user id and sent flag.
 */
package app.settings

data class MobiwardsReferrerEntity(
    val clickId: String,
    val eventId: Int,
    val userId: String,
		val isSent: Boolean,
)
