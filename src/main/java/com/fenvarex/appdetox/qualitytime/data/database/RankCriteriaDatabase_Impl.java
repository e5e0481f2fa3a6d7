/*
 * Concrete Room database behind RankCriteriaDatabase, with LockScreenRank as its only table. The
 * constructor puts a DaoProvider, given this database and the int 8, inside a LazyHolder.
 * lockScreenRankDao() returns that holder's value cast to RankCriteriaDao. clearAllTables removes
 * every row in one transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package com.fenvarex.appdetox.qualitytime.data.database;

import a9.RankCriteriaDao;
import a9.RankCriteriaDaoVersion;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import gd.LazyHolder;

import hd.DaoFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k.DaoProvider;

import y8.RankCriteriaOpenCallback;

public final class RankCriteriaDatabase_Impl extends RankCriteriaDatabase {

    public final LazyHolder lockScreenRankDaoLazy;

    public RankCriteriaDatabase_Impl() {
        DaoProvider provider = new DaoProvider(this, 8);
        this.lockScreenRankDaoLazy = new LazyHolder(provider);
    }

    @Override
    public void clearAllTables() {
        // Room raises an error here on the main thread unless the builder allowed main-thread
        // queries.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `LockScreenRank`");
            // Not reached if the delete fails; endTransaction then rolls the delete back.
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Sits in the finally block, so it also runs after a rollback; the cursor is closed
            // unread.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run within a transaction, so a clear nested in an outer transaction
            // leaves the file size unchanged.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // With no shadow tables or views, observers hear only of direct writes to LockScreenRank.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "LockScreenRank");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // When it opens the file, Room compares the first hash with the one saved in the database,
        // to detect a schema that changed without a migration.
        RoomOpenHelper delegate = new RoomOpenHelper(
                config,
                new RankCriteriaOpenCallback(this),
                "2c431b8be71599e2e5a71c4020c46d71",
                "d41ee4c70c3f0dc4bdb0bbbffe91c15d"
        );

        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .Companion
                .builder(config.context)
                .name(config.name)
                .callback(delegate)
                .build();

        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map typeConvertersMap = new HashMap<>();

        // Reading this field initialises the DAO's implementation class.
        int daoVersion = RankCriteriaDaoVersion.VERSION;
        typeConvertersMap.put(RankCriteriaDao.class, DaoFactory.INSTANCE);

        return typeConvertersMap;
    }

    @Override
    public RankCriteriaDao lockScreenRankDao() { return (RankCriteriaDao) lockScreenRankDaoLazy.getValue(); }
}
