package app.viewmodel

import L7.r0_2

internal suspend fun AppUsageViewModel.flowCollectJob() {
    // Each call passes periodStateFlow with a fresh PeriodStateCollector.
    r0_2.j(
        periodStateFlow,
        PeriodStateCollector(2, null)
    )
}
