/*
 * Concrete Room database behind LockScreenBreakTimeDatabase, owning the single LockScreenBreakTime
 * table. The constructor wraps a DaoProvider in a LazyHolder, and lockScreenBreakTimeDao() casts
 * that holder's value on every call. Room opens the file through createOpenHelper and watches the
 * table through createInvalidationTracker. clearAllTables empties the table, then checkpoints and
 * vacuums.
 */
package com.fenvarex.appdetox.qualitytime.data.database;

import a9.LockScreenBreakTimeDao;
import a9.LockScreenBreakTimeDaoVersion;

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

import y8.LockScreenBreakTimeOpenCallback;

public final class LockScreenBreakTimeDatabase_Impl extends LockScreenBreakTimeDatabase {

    public final LazyHolder lockScreenBreakTimeDaoLazy;

    public LockScreenBreakTimeDatabase_Impl() {
        // The provider gets this database and the int 7; the accessor reads the holder, not the
        // provider.
        DaoProvider provider = new DaoProvider(this, 7);
        this.lockScreenBreakTimeDaoLazy = new LazyHolder(provider);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the work below
        // blocks on disk.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `LockScreenBreakTime`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even if the delete threw and was rolled back; only the checkpoint's side effect
            // is wanted, so the cursor closes at once.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is open.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "LockScreenBreakTime");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // When it opens the file, Room checks the first hash against the one stored there, to
        // catch a schema that changed without a migration.
        RoomOpenHelper delegate = new RoomOpenHelper(
                config,
                new LockScreenBreakTimeOpenCallback(this),
                "48813b1b5b5053352e016ef400ea51b1",
                "ad88512c8a8ff5ad4ad4e7a912047ac3"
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
        // This database declares no auto-migrations and no required specs.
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
        int daoVersion = LockScreenBreakTimeDaoVersion.VERSION;
        typeConvertersMap.put(LockScreenBreakTimeDao.class, DaoFactory.INSTANCE);

        return typeConvertersMap;
    }

    @Override
    public LockScreenBreakTimeDao lockScreenBreakTimeDao() { return (LockScreenBreakTimeDao) lockScreenBreakTimeDaoLazy.getValue(); }
}
