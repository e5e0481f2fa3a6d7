package app.util4

import app.lock.model.LockType
import app.model.ImmediateLock
import app.model.Lock
import app.model.ScheduledLock
import com.squareup.moshi.Moshi
import java.time.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Test

/** A break is stored as a lock row with JSON arguments and read back by its type. */
class LockEntityMappingTest {
    /**
     * One instance serves both directions, so writing and reading use the same adapters.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun scheduledBreakKeepsItsTimesAndDays() {
        val lock = Lock(7L, LockType.SCHEDULED_LOCK, "night", null, true, 3L, null)
        val entity = ScheduledLock(lock, 1380L, 60L, listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)).toLockEntity(moshi)
        val read = entity.toDomainLockRule(moshi) as ScheduledLock
        assertEquals(listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), read.daysOfWeek)
        assertEquals(1380L to 60L, read.startTime to read.endTime)
        // The read lock should equal the original except for its arguments, which come from the
        // stored row.
        assertEquals(lock.copy(arguments = entity.arguments), read.lock)
    }

    @Test
    fun immediateBreakKeepsItsDurationAndMissingArgumentsReadAsZero() {
        val lock = Lock(null, LockType.IMMEDIATE_LOCK, "now", null, true, null, null)
        val entity = ImmediateLock(lock, 90_000L).toLockEntity(moshi)
        assertEquals(90_000L, (entity.toDomainLockRule(moshi) as ImmediateLock).value)
        // With the row's arguments cleared, the duration reads as 0 instead of failing.
        assertEquals(0L, (entity.copy(arguments = null).toDomainLockRule(moshi) as ImmediateLock).value)
    }
}
