/*
 * Checks the first value LockExpiryTicker emits for an ImmediateLock that started some
 * milliseconds ago.
 */
package app.viewmodel

import app.model.ImmediateLock
import app.model.Lock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The block screen's countdown: time left in a break, never below zero. */
class LockExpiryTickerTest {
    private val lock = Lock(1L, null, "break", null, true, null, null)

    private fun firstTick(startMillis: Long, durationMillis: Long) = runBlocking {
        flow { LockExpiryTicker(startMillis, ImmediateLock(lock, durationMillis)).run(this) }.first()!!
    }

    @Test
    fun countsDownFromTheBreakStart() {
        // Ten seconds into a 90-second break, about 80_000 ms remain; the range allows for time
        // spent before the first tick.
        val left = firstTick(System.currentTimeMillis() - 10_000, 90_000)
        assertTrue("left=$left", left in 78_000..81_000)
    }

    @Test
    fun anEndedBreakShowsZero() {
        // 120_000 ms into a 90_000 ms break would be −30_000, which shows as 0.
        assertEquals(0L, firstTick(System.currentTimeMillis() - 120_000, 90_000))
    }
}
