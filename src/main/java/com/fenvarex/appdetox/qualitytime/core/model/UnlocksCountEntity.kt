package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass

/**
 * Entity for Unlocks Count Data
 */
@JsonClass(generateAdapter = true)
data class UnlocksCountEntity(val gmtDate: Long, val unlocksCount: Int, val sent: Boolean = true)
