package app.tracking.model

/** What the tracker reports for an event other than the install. */
data class EventParams(
    val clickId: String,
    val eventId: Int,
    val userId: String,
    val timestampSeconds: Long,
    val totalPurchaseValue: Int?,
    val iap: String?,
    val brand: String,
    val model: String,
    val osVersion: String,
    val top3ProductHash: Int?,
    val top3ProductData: String?,
    val country: String,
    val language: String,
)
