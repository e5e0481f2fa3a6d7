/*
 * One page of usage reports, plus the paging fields hasNextPage and nextPageId.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao

import com.fenvarex.shared.objectmodel.LHUsageReportV2

data class ReportsRestoreData(
  val hasNextPage: Boolean,
  val nextPageId: Long,
  val data: List<LHUsageReportV2>
)
