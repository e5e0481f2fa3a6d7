package app.tracking.model

/**
 * The tracker's ids read from the install referrer's query string; [eventId] is -1 when the
 * referrer had none.
 */
data class ReferrerClickData(
    val clickId: String,
    val eventId: Int,
    val userId: String,
    val isSent: Boolean,
)
