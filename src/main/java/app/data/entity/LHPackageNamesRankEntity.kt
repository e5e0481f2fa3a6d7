package app.data.entity

/**
 * A row of LockScreenRank in RankCriteriaDatabase: a day (yyyyMMdd) and its criteria list.
 */
data class LHPackageNamesRankEntity(
    val name: String,
    val crtNeed: String,
)
