/*
 * For application-type muted notifications, fills in the app name by resolving a label from the
 * notification's value. Alert-type entries and date entries pass through unchanged.
 */
package app.viewmodel

import app.model.BreakProfile
import app.model.DateKey
import app.model.MutedNotificationKey
import app.lock.model.AlertType

internal suspend fun MutedNotificationsViewModel.processNotification(event: BreakProfile): BreakProfile =
    when (event) {
        is MutedNotificationKey -> {
            with(event.mutedNotification) {
                when (type) {
                    AlertType.Alert -> event
                    AlertType.Application -> MutedNotificationKey(
                        copy(appName = labelResolver.resolveAppLabel(value))
                    )
                }
            }
        }

        is DateKey -> event
    }
