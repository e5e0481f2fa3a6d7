/*
 * A ProfileKey holding one ScheduledLock, equal when the locks are equal.
 */
package app.sellarel.ui

import app.model.ScheduledLock

data class ScheduleEnablement(
    val scheduledLock: ScheduledLock
) : ProfileKey()
