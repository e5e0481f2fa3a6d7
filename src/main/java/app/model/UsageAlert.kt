/*
 * Describes one usage alert: its scope, limit value, optional package and app name, and enabled
 * flag, each mapped to a Room column. modifiedAt defaults to the epoch-millisecond time at
 * construction. Because copy() reuses the current value as its default, an edited copy keeps the
 * old timestamp unless a new one is passed.
 */
package app.model

import androidx.room.ColumnInfo
import app.lock.model.AlertScope
import java.time.Instant

// 앱별 사용량 제한 앱 정보
data class UsageAlert(
    val id : Long?,

    @ColumnInfo(name = "type")
    val type: AlertScope,

    @ColumnInfo(name = "value")
    val value: Long,

    @ColumnInfo(name="package_name")
    val packageName : String?,

    @ColumnInfo(name="enabled")
    val enabled : Boolean,

    @ColumnInfo(name="modified_at")
    val modifiedAt: Long = Instant.now().toEpochMilli(),

    @ColumnInfo(name="app_name")
    val appName: String? = null
) {
    /**
     * Prints under the QTUsageAlert label with the fields in declaration order.
     */
    override fun toString(): String {
        return "QTUsageAlert(id=$id, type=$type, value=$value, packageName=$packageName, enabled=$enabled" +
                ", modifiedAt=$modifiedAt, appName=$appName)"
    }
}
