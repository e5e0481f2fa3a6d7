/*
 * Break time value recorded for a date and keyed by a numeric id.
 */
package app.model

data class BreakTime(val id: Long, val date: String, val value: Long)
