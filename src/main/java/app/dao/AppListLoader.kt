/*
 * Returns getApps from the app DAO of the repository's lazily resolved database, on the caller's
 * dispatcher.
 */
package app.dao

class AppListLoader(private val repository: UsageRepository) {
    suspend fun load()=
        repository.qualityTimeDatabase
           .get()
           .appDao()
           .getApps()
}
