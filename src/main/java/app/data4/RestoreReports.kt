package app.data4

/**
 * Defines a page of restored reports, and whether more pages follow.
 */

data class RestoreReports(
	     val hasNextPage: Boolean,
	     val nextPageId: Long,
	     val data: List<UsageReport>)
