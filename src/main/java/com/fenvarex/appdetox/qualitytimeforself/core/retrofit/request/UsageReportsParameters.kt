/*
 * Wraps a list of LHUsageReportV2 entries in one request value.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import com.fenvarex.shared.objectmodel.LHUsageReportV2

data class UsageReportsParameters(
        val reports : List<LHUsageReportV2>
)
