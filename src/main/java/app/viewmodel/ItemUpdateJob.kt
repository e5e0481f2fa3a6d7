package app.viewmodel

import app.model.UsageAlert

class ItemUpdateJob(private val state: AppUsageViewModel, private val request: UsageAlert) {
    suspend operator fun invoke() {
        // The alert is written as the screen passes it (its enabled flag already set); the
        // writer replaces the stored row with the same id.
        state.categoryState.writeMission(request)
    }
}
