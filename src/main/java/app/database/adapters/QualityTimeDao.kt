package app.database.adapters

/** DAO of the AdjustedUsageReportEntity view; its queries are run by the paging sources. */
interface QualityTimeDao
