/*
 * Room open-helper delegate for a database whose only entity table is LockScreenRank, at schema
 * version 1. Room calls createAllTables when the file is first created, checks the LockScreenRank
 * layout through onValidateSchema, and calls onOpen once the connection is ready. The database
 * field is the generated database instance whose callback list and open hook these methods use.
 * LockScreenRank is keyed by the text column yyyyMMdd, and room_master_table holds Room's identity
 * hash alongside it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenvarex.appdetox.qualitytime.core.database.RankCriteriaDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RankCriteriaOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final RankCriteriaDatabase_Impl database;

    public RankCriteriaOpenHelperDelegate(RankCriteriaDatabase_Impl value) {
        // 1 is the schema version Room compares with the version stored in the file to decide
        // whether migrations must run.
        super(1);
        database = value;
    }

    // Creates the LockScreenRank table and the room master table.
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `LockScreenRank` (`yyyyMMdd` TEXT NOT NULL, " +
                        "`creteriaList` TEXT NOT NULL, PRIMARY KEY(`yyyyMMdd`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)");
        // Row id 42 is where Room keeps the identity hash; INSERT OR REPLACE overwrites any
        // earlier value, and later opens compare the stored hash with the expected one to detect a
        // schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
                "'2c431b8be71599e2e5a71c4020c46d71')");
    }

    // Drops all tables.
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `LockScreenRank`");

        List callbacks = this.database.getCallbacks();
        if (callbacks != null) {
            Iterator e = callbacks.iterator();

            while (e.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) e.next();
                callback.getClass();
            }

        }
    }

    // Called after the database was created.
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List callbacks = this.database.getCallbacks();
        if (callbacks != null) {
            Iterator e = callbacks.iterator();

            while (e.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) e.next();
                callback.getClass();
            }

        }
    }

    // Called when the database is opened; stores it and notifies the callbacks.
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        RankCriteriaDatabase_Impl database = this.database;
        // The invalidation tracker starts before the callbacks run.
        database.onDatabaseOpened(db);
        List callbacks = database.getCallbacks();
        if (callbacks != null) {
            Iterator e = callbacks.iterator();

            while (e.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) e.next();
                // Each registered callback's onOpen gets the same connection, only after the
                // database instance has recorded it.
                callback.onOpen(db);
            }

        }
    }

    // Called before migrating.
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    // Called after migrating.
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        // Room's helper removes its FTS sync triggers once the migration path has finished.
        DBUtil.dropFtsSyncTriggers(db);
    }

    // Validates the LockScreenRank table schema.
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap columnsToRead = new HashMap(2);
        // TableInfo.Column arguments are the name, SQL type, not-null flag, primary key position
        // (1 for yyyyMMdd, 0 meaning not part of the key), no default, and created-from flag 1.
        columnsToRead.put("yyyyMMdd", new TableInfo.Column("yyyyMMdd", "TEXT", true, 1,
                    null, 1));
        columnsToRead.put("creteriaList", new TableInfo.Column("creteriaList", "TEXT", true,
                    0, null, 1));
        TableInfo _info = new TableInfo("LockScreenRank", columnsToRead,
                    new HashSet(0), new HashSet(0));
        TableInfo infoRead = TableInfo.read(db, "LockScreenRank");
        // Compares the expected layout, which has no foreign keys or indices, with what
        // TableInfo.read finds in the file; any difference returns false with both descriptions,
        // and Room treats that as a failed open.
        if (!_info.equals(infoRead)) {
            return new RoomOpenHelper.ValidationResult(false, "LockScreenRank(com.fenvarex.appdetox" +
                    ".qualitytime.core.database.model.RankCriteriaEntity).\n" +
                    " Expected:\n" + _info + "\n Found:\n" + infoRead);
        } else {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
