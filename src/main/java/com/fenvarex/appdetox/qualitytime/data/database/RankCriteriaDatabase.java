/*
 * Declares a Room database whose only member is an abstract RankCriteriaDao accessor, implemented
 * in RankCriteriaDatabase_Impl.
 */
package com.fenvarex.appdetox.qualitytime.data.database;

import a9.RankCriteriaDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database
@TypeConverters
public abstract class RankCriteriaDatabase extends RoomDatabase {
    public abstract RankCriteriaDao lockScreenRankDao();
}
