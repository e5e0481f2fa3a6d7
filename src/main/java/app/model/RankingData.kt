/*
 * Holds one ranking entry with optional package, app name and category, plus a required value.
 */
package app.model

import app.lock.model.Category

data class RankingData(
    val packageName : String?,
    val appName: String?,
    val value : Long,
    val category: Category?
) {
    constructor(value: Long)
            : this(null, null, value, null)
}
