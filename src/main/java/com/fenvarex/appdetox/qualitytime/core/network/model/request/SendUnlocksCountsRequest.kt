/*
 * Holds the list of unlock counts sent together as one request body, each entry an
 * UnlocksCountEntity.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.UnlocksCountEntity

@JsonClass(generateAdapter = true)
data class SendUnlocksCountsRequest(
    val unlocksCounts: List<UnlocksCountEntity>,
)
