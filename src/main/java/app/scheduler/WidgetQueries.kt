package app.scheduler

import androidx.room.CoroutinesRoom
import app.data5.BreakRepository
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** Milliseconds spent in breaks on the days from [from] to [to] (break_times rows, one a day), following changes. */
fun BreakRepository.getBreakTimeBetween(from: Long, to: Long): Flow<Long> {
    val db = owner.source.qualityTimeDatabase.get()
    val zone = ZoneId.systemDefault()
    val first = Instant.ofEpochMilli(from).atZone(zone).toLocalDate().toString()
    val last = Instant.ofEpochMilli(to).atZone(zone).toLocalDate().toString()
    return CoroutinesRoom.createFlow(db, false, arrayOf("BreakTimeEntity"), Callable {
        db.query("SELECT IFNULL(SUM(value), 0) FROM BreakTimeEntity WHERE date BETWEEN ? AND ?", arrayOf<Any?>(first, last))
            .use { if (it.moveToFirst()) it.getLong(0) else 0L }
    })
}
