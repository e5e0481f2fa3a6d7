/*
 * Rows of the missions table with type, package, value and a start time; endTime may be null, and
 * an id of 0 lets Room generate the key.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.lock.model.MissionType

@Entity(tableName = "missions")
data class MissionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val type: MissionType,
    val startTime: Long,
    val endTime: Long?,
    val packageName: String,
    val value: Long
)
