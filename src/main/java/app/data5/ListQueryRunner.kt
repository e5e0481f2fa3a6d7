/*
 * Forwards a package name and app list to DatabaseProvider.queryWithList.
 */
package app.data5

import app.domain.CharClassifier
import app.sync.DatabaseProvider

class ListQueryRunner(val database: DatabaseProvider) : CharClassifier() {
    /**
     * The cast needs an ArrayList; any other List throws ClassCastException.
     */
    suspend fun queryWithList(packageName: String, apps: List<String>) =
            database.queryWithList(packageName, apps as ArrayList<String>)
}
