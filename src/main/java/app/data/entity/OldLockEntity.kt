/*
 * Rows of the locks table; its fields match LockEntity one for one, and a null id lets Room
 * generate the key on insert.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.lock.model.LockType

@Entity(tableName = "locks")
data class OldLockEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val type: LockType?,
    val name: String,
    val arguments: String?,
    val enabled: Boolean?,
    val profile: Long?,
    val lastManualExitTimestamp: Long?,
)
