package adapters

/** DAO of RankCriteriaDatabase's LockScreenRank table (UsageReportDao_Impl implements it). */
interface FunctionReferenceAdapter
