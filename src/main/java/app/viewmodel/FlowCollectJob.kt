package app.viewmodel

import app.model.Period

internal suspend fun AppUsageViewModel.flowCollectJob() {
    // Each call collects periodStateFlow with a fresh collector: every period shown logs its page
    // event (PeriodTrackingLambda).
    @Suppress("UNCHECKED_CAST")
    val track = PeriodTrackingLambda(2, null) as suspend (Period) -> Unit
    periodStateFlow.collect { period -> track(period) }
}
