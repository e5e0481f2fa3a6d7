/*
 * Describes a lock with its type, arguments and enabled state; profile holds the id of an optional
 * LockProfilesV2Entity.
 */
package app.data.entity

import androidx.room.PrimaryKey
import app.lock.model.LockType

data class LockEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val type: LockType?,
    val name: String,
    val arguments: String?,
    val enabled: Boolean?,
    val profile: Long?,
    val lastManualExitTimestamp: Long?,
)
