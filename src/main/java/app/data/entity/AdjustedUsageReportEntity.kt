/*
 * Describes one app usage interval, from startTime to endTime, keyed by uid, with a nullable sent
 * flag stored in column sent.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class AdjustedUsageReportEntity(
    @PrimaryKey
    val uid: String,
    val packageName: String?,
    val appName: String?,
    val startTime: Long?,
    val endTime: Long?,
    @ColumnInfo(name = "sent")
    val sent: Boolean?,
)
