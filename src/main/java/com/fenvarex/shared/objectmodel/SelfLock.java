/*
 * Maps rows of the deprecated self_lock table with ORMLite. Each row is a named lock with a Type,
 * a permitted-app set, an exit-penalty flag and value, a free-form argument string and an enabled
 * flag. Unlike ProfileV2, it keeps its app set with ORMLite's own serializable type rather than
 * the JSON persister.
 */
package com.fenvarex.shared.objectmodel;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashSet;

@Deprecated
@DatabaseTable(tableName = SelfLock.TABLE_NAME)
public class SelfLock {
    public static final String TABLE_NAME = "self_lock";
    public static final String COL_ID = "_id";
    public static final String COL_DISPLAY_NAME = "display_name";
    public static final String COL_TYPE = "type";
    public static final String COL_PERMITTED_APPS = "permitted_apps";
    public static final String COL_EXIT_PENALTY = "exit_penalty";
    public static final String COL_EXIT_PENALTY_VAL = "exit_penalty_value";
    public static final String COL_ARGS = "arguments";
    public static final String COL_ENABLED = "enabled";

    @DatabaseField(columnName = COL_ID, generatedId = true)
    public long id;

    @DatabaseField(columnName = COL_DISPLAY_NAME, canBeNull = false)
    public String name;

    /**
     * ENUM_INTEGER stores the constant's ordinal, so IMMEDIATE_LOCK and SCHEDULED_LOCK must keep
     * their order, and any new constants must go at the end.
     */
    @DatabaseField(columnName = COL_TYPE, dataType = DataType.ENUM_INTEGER)
    public Type type;

    /**
     * Stored as Java-serialized bytes, so this column cannot be read as text the way the JSON set
     * columns of ProfileV2 can.
     */
    @DatabaseField(columnName = COL_PERMITTED_APPS, dataType = DataType.SERIALIZABLE)
    public HashSet<String> permittedApps;

    @DatabaseField(columnName = COL_EXIT_PENALTY, dataType = DataType.BOOLEAN, defaultValue = "false")
    public boolean exitPenalty;

    @DatabaseField(columnName = COL_EXIT_PENALTY_VAL, defaultValue = "30")
    public int exitPenaltyValue;

    @DatabaseField(columnName = COL_ARGS)
    public String arguments;

    @DatabaseField(columnName = COL_ENABLED, dataType = DataType.BOOLEAN, defaultValue = "false")
    public boolean enabled;

    public enum Type {
        IMMEDIATE_LOCK, SCHEDULED_LOCK
    }
}
