package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass

/**
 * Entity for restored unlocks counts data
 */
@JsonClass(generateAdapter = true)
data class RestoreUnlocksCountsEntity(val hasNextPage: Boolean, val nextPageId: Long, val data: List<UnlocksCountEntity>)
