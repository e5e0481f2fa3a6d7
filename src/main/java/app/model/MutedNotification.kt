/*
 * Record of a muted notification: its content, app and alert type, its timestamp, and an optional
 * block end, read flag and id.
 */
package app.model

import app.lock.model.AlertType

data class MutedNotification(
    val id: Long?,
    val timestamp: Long,
    val blockEnd: Long?,
    val value: String,
    val type: AlertType,
    val isRead: Boolean?,
    val title: String,
    val text: String,
    val subText: String,
    val appName: String?
)
