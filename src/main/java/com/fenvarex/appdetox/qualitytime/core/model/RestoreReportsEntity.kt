/*
 * One page of usage reports, with hasNextPage and nextPageId describing the page that follows.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestoreReportsEntity(
    val hasNextPage: Boolean,
    val nextPageId: Long,
    val data: List<UsageReportEntity>,
)
