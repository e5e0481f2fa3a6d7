/*
 * Serializable count of unlocks for one date, with sent defaulting to true.
 */
package com.fenvarex.appdetox.qualitytime.data.entity

import o8.JsonClass

@JsonClass(generateAdapter = true)
data class UnlocksCountEntity(
    val gmtDate: Long,
    val unlocksCount: Int,
    val sent: Boolean = true,
)
