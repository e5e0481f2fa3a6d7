package app.mapper

import app.data.entity.MutedNotificationsEntity
import app.model.MutedNotification

/** The muted_notifications row of a muted notification (the service stores each call it blocked). */
fun MutedNotification.toEntity() = MutedNotificationsEntity(id, timestamp, blockEnd, value, type, isRead, title, text, subText)
