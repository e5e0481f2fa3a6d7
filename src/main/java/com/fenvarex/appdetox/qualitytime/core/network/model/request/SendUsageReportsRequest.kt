/*
 * Holds the usage reports sent together as one request body under the key reports.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.UsageReportEntity

@JsonClass(generateAdapter = true)
data class SendUsageReportsRequest(
    val reports: List<UsageReportEntity>,
)
