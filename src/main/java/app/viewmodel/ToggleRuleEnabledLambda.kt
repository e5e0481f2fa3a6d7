/*
 * Applies the enabled flag of an already toggled schedule: it schedules or cancels the schedule's
 * alarms, then stores the rule; a null flag only stores it.
 */
package app.viewmodel

import app.model.ScheduledLock

internal class ToggleRuleEnabledLambda(
    private val alarmRule: ScheduledLock,
    private val viewModel: MutedNotificationsViewModel,
) {
    suspend operator fun invoke() {
        when (alarmRule.lock.enabled) {
            true -> viewModel.alarmScheduler.scheduleLockAlarms(alarmRule)
            false -> viewModel.alarmScheduler.cancelAlarms(alarmRule)
            null -> {}
        }
        viewModel.repository.updateAlarmRule(alarmRule)
    }
}
