/*
 * One chart point: a value on a date, with an optional category and period.
 */
package app.model

import app.lock.model.Category

data class ChartData(
    val date: String,
    val value: Long,
    val category : Category?,
    val period : Period?,
)
