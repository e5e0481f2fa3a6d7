package app.dao

/**
 * The database is fetched through get() on every run rather than kept by the job.
 */
class UsageCounterQueryJob(
    private val database: UsageRepository,
    private val pkgName: String,
    private val dayOfWeek: String
) {
    // Reads the first usage_time_counters row for the package on the given day of week.
    suspend operator fun invoke() =
        database.qualityTimeDatabase.get().rankDao().getUsageCounterByPkgName(pkgName, dayOfWeek)
}
