/*
 * Rows of lh_usage_reports, each an app usage interval keyed by uid; every column except uid may
 * be null, including the sent flag.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lh_usage_reports")
data class LHUsageReportEntity(
    @PrimaryKey
    val uid: String,
    val packageName: String?,
    val appName: String?,
    val startTime: Long?,
    val endTime: Long?,
    @ColumnInfo(name = "sent")
    val sent: Boolean?,
)
