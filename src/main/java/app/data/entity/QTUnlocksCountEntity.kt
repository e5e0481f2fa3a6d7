/*
 * Unlock counts in qt_daytime_phone_unlocks, one row per date value, which is the primary key,
 * with nullable sent and needRemind flags.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "qt_daytime_phone_unlocks")
data class QTUnlocksCountEntity(
    @PrimaryKey
    val date: Long?,
    val unlocksCount: Long?,
    @ColumnInfo(name = "sent")
    val sent: Boolean?,
    val needRemind: Boolean?,
)
