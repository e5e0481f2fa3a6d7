/*
 * Stores MissionEntity rows through upsertAdapter and converts MissionType to and from its stored
 * text. toUsageName and usageFromName are inverses over all five constants. MissionQuery relies on
 * usageFromName when it reads the type column.
 */
package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.entity.MissionEntity
import app.lock.model.MissionType

class UsageDao(
    val database: RoomDatabase
) : LimitDao {
  val insertAdapter: DeletionOrUpdateAdapter = DeletionOrUpdateAdapter(database, 5, false)

  val upsertAdapter: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter<Any>(MultiTableInsertionAdapter(database, this, 3), EntityUpdateAdapter(database, this, 3))

  /**
   * The when has no else branch, so it covers every MissionType; e.g. MissionType.BreakTime
   * becomes "BreakTime".
   */
  fun toUsageName(value: MissionType): String {
    val _result: String = when (value) {
      MissionType.DeviceUsage -> "DeviceUsage"
      MissionType.BreakTime -> "BreakTime"
      MissionType.DeviceScreenUnlock -> "DeviceScreenUnlock"
      // Unknown is stored as its name property, which is the text usageFromName matches below.
      MissionType.Unknown -> MissionType.Unknown.name
      MissionType.AppUsage -> "AppUsage"
    }
    return _result
  }

  /**
   * Matching is exact; any text outside the five names throws IllegalArgumentException, which
   * MissionQuery lets propagate to its caller.
   */
  fun usageFromName(value: String): MissionType {
    val _result: MissionType = when (value) {
      "BreakTime" -> MissionType.BreakTime
      "DeviceUsage" -> MissionType.DeviceUsage
      "DeviceScreenUnlock" -> MissionType.DeviceScreenUnlock
      // A when on a String may use a non-constant expression as a branch, so this matches whatever
      // Unknown.name returns.
      MissionType.Unknown.name -> MissionType.Unknown
      "AppUsage" -> MissionType.AppUsage
      else -> throw IllegalArgumentException("""Can't convert value to enum, unknown value: $value""")
    }
    return _result
  }

  /**
   * A single entity is upserted inside one write block.
   */
  override suspend fun upsert(entity: MissionEntity) = database.write { upsertAdapter.upsert(entity) }
}
