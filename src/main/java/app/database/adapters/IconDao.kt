/*
 * Stores and deletes lock-profile entities and converts IconType values to and from their stored
 * text. toIconName and iconFromName are exact inverses: each constant maps to text equal to its
 * own name, and that text maps back to the same constant. upsert and delete each run inside
 * database.write. upsertAdapter's insertion and update adapters both receive this DAO, so they can
 * reach its members while writing.
 */
package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.lock.model.IconType
import app.data.entity.LockProfilesV2Entity
import converters.StringSetConverter

class IconDao(
    val database: RoomDatabase
) : IconRepository {
  /**
   * Refers to the StringSetConverter object itself; no new instance is created.
   */
  val iconCache: StringSetConverter = StringSetConverter

  /**
   * Used by delete, which hands the entity to its handle method.
   */
  val insertAdapter: DeletionOrUpdateAdapter = DeletionOrUpdateAdapter(database, 4, false)

  /**
   * Upserts go through this adapter: the first adapter inserts, and the second updates.
   */
  val upsertAdapter: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter<Any>(MultiTableInsertionAdapter(database, this, 2), EntityUpdateAdapter(database, this, 2))

  /**
   * The when has no else branch, so it covers every IconType constant. The stored text is the
   * constant's own name, e.g. IconType.InkPen becomes "InkPen", so the text does not depend on the
   * enum's declaration order.
   */
  fun toIconName(value: IconType): String {
    val _result: String = when (value) {
      IconType.AutoStories -> "AutoStories"
      IconType.DarkMode -> "DarkMode"
      IconType.EmojiObjects -> "EmojiObjects"
      IconType.Exercise -> "Exercise"
      IconType.FastFood -> "FastFood"
      IconType.LightMode -> "LightMode"
      IconType.ModeHeat -> "ModeHeat"
      IconType.Movie -> "Movie"
      IconType.MusicNote -> "MusicNote"
      IconType.Palette -> "Palette"
      IconType.Public -> "Public"
      IconType.RocketLaunch -> "RocketLaunch"
      IconType.SentimentCalm -> "SentimentCalm"
      IconType.ShoppingCart -> "ShoppingCart"
      IconType.Smartphone -> "Smartphone"
      IconType.SportsEsports -> "SportsEsports"
      IconType.SportsTennis -> "SportsTennis"
      IconType.Steps -> "Steps"
      IconType.Transportation -> "Transportation"
      IconType.Trophy -> "Trophy"
      IconType.Work -> "Work"
      IconType.BeachAccess -> "BeachAccess"
      IconType.Cottage -> "Cottage"
      IconType.Diamond -> "Diamond"
      IconType.EmojiFoodBeverage -> "EmojiFoodBeverage"
      IconType.Forest -> "Forest"
      IconType.InkPen -> "InkPen"
      IconType.Mood -> "Mood"
      IconType.Pets -> "Pets"
      IconType.Pill -> "Pill"
      IconType.SentimentDissatisfied -> "SentimentDissatisfied"
      IconType.SportsBar -> "SportsBar"
      IconType.Travel -> "Travel"
      IconType.Star -> "Star"
      IconType.Favorite -> "Favorite"
      IconType.SportsFootball -> "SportsFootball"
      IconType.None -> "None"
    }
    return _result
  }

  /**
   * Matching is exact and case-sensitive: "InkPen" gives IconType.InkPen, while "inkpen" or any
   * other text outside the listed names falls to else and throws IllegalArgumentException. Callers
   * reading stored data get that exception and not a default value.
   */
  fun iconFromName(value: String): IconType {
    val _result: IconType = when (value) {
      "AutoStories" -> IconType.AutoStories
      "DarkMode" -> IconType.DarkMode
      "EmojiObjects" -> IconType.EmojiObjects
      "Exercise" -> IconType.Exercise
      "FastFood" -> IconType.FastFood
      "LightMode" -> IconType.LightMode
      "ModeHeat" -> IconType.ModeHeat
      "Movie" -> IconType.Movie
      "MusicNote" -> IconType.MusicNote
      "Palette" -> IconType.Palette
      "Public" -> IconType.Public
      "RocketLaunch" -> IconType.RocketLaunch
      "SentimentCalm" -> IconType.SentimentCalm
      "ShoppingCart" -> IconType.ShoppingCart
      "Smartphone" -> IconType.Smartphone
      "SportsEsports" -> IconType.SportsEsports
      "SportsTennis" -> IconType.SportsTennis
      "Steps" -> IconType.Steps
      "Transportation" -> IconType.Transportation
      "Trophy" -> IconType.Trophy
      "Work" -> IconType.Work
      "BeachAccess" -> IconType.BeachAccess
      "Cottage" -> IconType.Cottage
      "Diamond" -> IconType.Diamond
      "EmojiFoodBeverage" -> IconType.EmojiFoodBeverage
      "Forest" -> IconType.Forest
      "InkPen" -> IconType.InkPen
      "Mood" -> IconType.Mood
      "Pets" -> IconType.Pets
      "Pill" -> IconType.Pill
      "SentimentDissatisfied" -> IconType.SentimentDissatisfied
      "SportsBar" -> IconType.SportsBar
      "Travel" -> IconType.Travel
      "Star" -> IconType.Star
      "Favorite" -> IconType.Favorite
      "SportsFootball" -> IconType.SportsFootball
      "None" -> IconType.None
      else -> throw IllegalArgumentException("""Can't convert value to enum, unknown value: $value""")
    }
    return _result
  }

  /**
   * A single entity is upserted inside one write block.
   */
  override suspend fun upsert(entity: LockProfilesV2Entity) = database.write { upsertAdapter.upsert(entity) }

  override suspend fun delete(entity: LockProfilesV2Entity) {
    // The delete runs inside a write block, like upsert.
    database.write { insertAdapter.handle(entity) }
  }
}
