/*
 * Declares a Room database with one abstract LockScreenBreakTimeDao accessor, implemented in
 * LockScreenBreakTimeDatabase_Impl.
 */
package com.fenvarex.appdetox.qualitytime.data.database;

import a9.LockScreenBreakTimeDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database
public abstract class LockScreenBreakTimeDatabase extends RoomDatabase {
    public abstract LockScreenBreakTimeDao lockScreenBreakTimeDao();
}
