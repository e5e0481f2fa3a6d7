package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * There is no unique index, so rows sharing pkgName and currentDate can coexist.
 */
@Entity(tableName = "qt_usage_alert_counter")
data class QTUsageAlertCounterEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val pkgName: String?,
    val currentDate: String,
    val elapsedTime: Long?,
    val elapsedIftttTime: Long?,
    val lastCheckedGmt: Long?,
    val needRemind: Boolean?,
)
