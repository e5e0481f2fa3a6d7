/*
 * Records a muted notification with its timestamp, optional blockEnd, alert type, title, text and
 * subText, plus a nullable isRead flag; a null id lets Room generate the key.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import app.lock.model.AlertType

data class MutedNotificationsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val timestamp: Long,
    val blockEnd: Long?,
    val value: String,
    val type: AlertType,
    @ColumnInfo(name = "isRead")
    val isRead: Boolean?,
    val title: String,
    val text: String,
    val subText: String,
)
