/*
 * Declares a separate Room database at version 1 with no DAO accessors, type converters or
 * exported schema.
 */
package com.fenvarex.appdetox.qualitytime.core.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(version = 1, exportSchema = false)
@TypeConverters({})
public abstract class RankCriteriaDatabase extends RoomDatabase {
}
