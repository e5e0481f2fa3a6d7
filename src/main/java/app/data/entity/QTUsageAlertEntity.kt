/*
 * Usage alert settings holding an AlertScope type, a Long value, an optional package name, an
 * enabled switch and a modifiedAt timestamp; a null id is auto-assigned.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.lock.model.AlertScope

@Entity(tableName = "qt_usage_alerts")
data class QTUsageAlertEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val type: AlertScope,
    val value: Long,
    val packageName: String?,
    val enabled: Boolean,
    val modifiedAt: Long,
)
