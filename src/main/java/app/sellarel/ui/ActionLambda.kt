/*
 * Wraps one of three fixed actions as a no-argument function, chosen by kind. Kinds 0 and 1 log an
 * analytics event and then pass value to a (Long) -> Unit callback held in target. Any other kind
 * treats target as a UsageRepository and returns a paging source of muted notifications whose
 * timestamp_gmt is at least value. target, kind and value are fixed at construction, so every
 * invoke repeats the same action.
 */
package app.sellarel.ui

import androidx.core.os.bundleOf
import androidx.room.RoomSQLiteQuery
import app.analytics.AnalyticsHolder
import app.database.adapters.MissionDao
import app.dao.RoomRowsPagingSource
import app.dao.UsageRepository
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

/**
 * The target must match the kind: a UsageRepository under kind 0 or 1, or a callback under any
 * other kind, fails its cast.
 */
class ActionLambda(private val target: Any, private val kind: Int, private val value: Long) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val onClickPlayNow = target as (Long) -> Unit
                AnalyticsHolder.get().logEvent(bundleOf(), "break_playnow_btn")
                onClickPlayNow(value)
            }

            1 -> {
                val onClickEditSellaRel = target as (Long) -> Unit
                AnalyticsHolder.get().logEvent(bundleOf(), "break_set_btn")
                onClickEditSellaRel(value)
            }

            else -> {
                val repository = target as UsageRepository
                val dao = (repository.database.get() as QualityTimeDatabase).missionDao() as MissionDao
                // Muted notifications since the given GMT timestamp, newest first
                val query = RoomSQLiteQuery.acquire(
                    "\n            SELECT *\n            FROM muted_notifications\n            WHERE timestamp_gmt >= ?\n            ORDER BY timestamp_gmt DESC\n        ",
                    1,
                )
                // value fills the single ? placeholder, matching the argument count of 1 given to
                // acquire.
                query.bindLong(1, value)
                RoomRowsPagingSource(query, dao, dao.database, arrayOf("muted_notifications"), 2)
            }
        }
}
