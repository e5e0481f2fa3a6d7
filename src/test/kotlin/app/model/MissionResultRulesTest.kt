/*
 * Checks where each mission result's isSuccess flips: limits succeed only strictly below the
 * target, break time succeeds only at or above it, and an unknown result fails.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** Whether a day's mission succeeded: staying under a limit, or reaching a break-time goal. */
class MissionResultRulesTest {
    @Test
    fun limitsMustStayBelowTheTargetWhileBreakTimeMustReachIt() {
        // A value of 59 against 60 succeeds while 60 fails, so the limit is exclusive.
        assertEquals(listOf(true, false), listOf(59L, 60L).map { DeviceUsageMissionResult(1, 60, it, "2024-05-01").isSuccess })
        assertEquals(listOf(true, false), listOf(9L, 10L).map { DeviceScreenUnlockMissionResult(1, 10, it, "2024-05-01").isSuccess })
        assertEquals(listOf(true, false), listOf(59L, 60L).map { AppUsageMissionResult(1, "2024-05-01", 60, it, "pkg").isSuccess })
        // A value of 30 against 30 succeeds, so the break-time goal is inclusive.
        assertEquals(listOf(false, true), listOf(29L, 30L).map { BreakTimeMissionResult(1, 30, it, "2024-05-01").isSuccess })
        assertEquals(false, UnknownMissionResult().isSuccess)
    }
}
