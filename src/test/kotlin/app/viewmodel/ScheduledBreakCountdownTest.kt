package app.viewmodel

import app.model.Lock
import app.model.ScheduledLock
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** The block screen's countdown during a scheduled break: time left to the end of the window, across midnight too. */
class ScheduledBreakCountdownTest {
    private fun leftMillis(startMinute: Long, endMinute: Long): Long = runBlocking {
        val lock = ScheduledLock(Lock(1L, null, "scheduled", null, true, null, null), startMinute, endMinute, emptyList<Any>())
        flow<Long> { nextAlarmLoop(lock) }.first()
    }

    @Test
    fun countsDownToTheEndOfTheWindow() {
        val now = LocalTime.now().let { it.hour * 60L + it.minute }
        // A window that began an hour ago and ends in 30 minutes; modulo a day it may wrap midnight.
        val left = leftMillis((now - 60 + 1440) % 1440, (now + 30) % 1440)
        assertTrue("left=$left", left in 29 * 60_000L + 1..30 * 60_000L)
    }

    @Test
    fun anOvernightWindowEndsTheNextMorning() {
        val now = LocalTime.now().let { it.hour * 60L + it.minute }
        // Started 2 minutes ago, lasting 20 hours: the end falls on the next calendar day unless it is late.
        val start = (now - 2 + 1440) % 1440
        val end = (start + 20 * 60) % 1440
        val left = leftMillis(start, end)
        assertTrue("left=$left", left in (20 * 60 - 3) * 60_000L..(20 * 60 - 2) * 60_000L)
    }
}
