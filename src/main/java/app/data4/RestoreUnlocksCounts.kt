package app.data4

/**
 * Defines a page of restored unlock counts, and whether more pages follow.
 */

data class RestoreUnlocksCounts(
	     val hasNextPage: Boolean,
	     val nextPageId: Long,
	     val data: List<UnlocksCount>)
