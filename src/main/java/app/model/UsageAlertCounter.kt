package app.model

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class UsageAlertCounter(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name="id")
    val id: Long?,

    @ColumnInfo(name="pkg_name")
    val pkgName: String?,

    @ColumnInfo(name="current_date")
    val currentDate: String,

    @ColumnInfo(name="elapsed_time")
    val elapsedTime: Long?,

    @ColumnInfo(name="elapsed_time_ifttt")
    val elapsedIftttTime: Long?,

    @ColumnInfo(name="last_checked_gmt")
    val lastCheckedGmt: Long?,

    @ColumnInfo(name="need_remind")
    val needRemind: Boolean?
) {
    /**
     * Keeps the five given values in order, fills id with null and needRemind with true.
     */
    constructor(
        pkgName: String?,
        currentDate : String,
        elapsedTime: Long?,
        elapsedIftttTime : Long?,
        lastCheckedGmt : Long?
    ): this(
        null,
        pkgName,
        currentDate,
        elapsedTime,
        elapsedIftttTime,
        lastCheckedGmt,
        true
    )

    /**
     * Prints under the QTUsageAlertCounter label with every field in declaration order.
     */
    override fun toString(): String {
        return "QTUsageAlertCounter(id=$id, pkgName=$pkgName, currentDate=$currentDate, elapsedTime=$elapsedTime" +
                ", elapsedIftttTime=$elapsedIftttTime, lastCheckedGmt=$lastCheckedGmt, needRemind=$needRemind)"
    }
}
