/*
 * Holds a named lock; every field except name may be null, including its type.
 */
package app.model

import app.lock.model.LockType

data class Lock(
    val id: Long?,
    val type: LockType?,
    val name: String,
    val arguments: String?,
    val enabled: Boolean?,
    val profile: Long?,
    val lastManualExitTimestamp: Long?,
)
