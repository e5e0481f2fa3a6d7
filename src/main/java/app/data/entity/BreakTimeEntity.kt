/*
 * Stores one value per date string; date, not id, is the primary key, so each date has at most one
 * row.
 */
package app.data.entity

import androidx.room.Entity

@Entity(tableName = "break_times", primaryKeys = ["date"])
data class BreakTimeEntity(
    val id: Long,
    val date: String,
    val value: Long,
)
