package app.boot

import app.data5.SellaRelDao
import app.data5.SleepModeDao
import app.data.entity.LHUsageReportEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The boot and alarm handlers' names for their data sources' reads.

/** The usage reports that started between [from] and [to] (the daily report's sessions). */
internal suspend fun SleepModeDao.getUsageBetween(from: Long, to: Long): List<LHUsageReportEntity> =
    withContext(Dispatchers.IO) { owner.source.getReportsInRange(from, to) }

/** The default break profile, the one a break falls back to. */
internal fun SellaRelDao.observeFallbackProfile() = getDefaultSellaRel()
