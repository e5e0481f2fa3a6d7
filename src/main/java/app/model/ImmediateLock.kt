/*
 * Break process that pairs a lock with a single long value.
 */
package app.model

data class ImmediateLock(
    override val lock: Lock,
    val value: Long
) : BreakProcess()
