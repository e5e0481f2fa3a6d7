/*
 * Lock profile rows in lock_profiles_v2, holding permitted apps and contacts, exit penalty
 * settings, and call and notification switches. Room persists the Set fields only through a type
 * converter, and a null id gets a generated key on insert.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.lock.model.IconType

@Entity(tableName = "lock_profiles_v2")
data class LockProfilesV2Entity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val name: String,
    val permittedApps: Set<String>,
    val exitPenalty: Boolean,
    val exitPenaltyValue: Long,
    val stopNotifications: Boolean,
    val autoBlockCalls: Boolean,
    val userAttemptToInvokeBlock: Boolean,
    val autoReplyToCaller: Boolean,
    val autoReplyMessage: String?,
    val permittedContacts: Set<String>?,
    val allowEditPermittedApps: Boolean,
    val icon: IconType,
    val isDefault: Boolean,
)
