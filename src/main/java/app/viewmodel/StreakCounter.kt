package app.viewmodel

import app.model.DailyGoalRecord
import java.time.LocalDate

class StreakCounter {
    suspend fun count(history: List<DailyGoalRecord>): Int {
        // Drop today's entry, sort most-recent first, keep the leading achieved entries
        val sorted = history
            .filter { it.date != LocalDate.now().toString() }
            .sortedByDescending { it.date }
            .takeWhile { it.achieved }

        // Count the entries that share the first entry's limit
        var streak = 0
        // Despite its name, this holds the limit of the most recent achieved entry.
        var lastDateMs: Long? = null

        for (counter in sorted) {
            if (lastDateMs != null) {
                // A different limit skips the entry without ending the streak: limits 60, 60, 30,
                // 60 give 3.
                if (lastDateMs == counter.limit) {
                    streak++
                }
            } else {
                streak++
                lastDateMs = counter.limit
            }
        }

        // Empty history, or no achieved entry before today, gives 0.
        return streak
    }
}
