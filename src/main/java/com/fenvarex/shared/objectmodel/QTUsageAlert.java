/*
 * Describes one usage alert row, mapped to the usage_alert table with ORMLite: a Type, an int
 * value, an enabled flag and an optional package name.
 */
package com.fenvarex.shared.objectmodel;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Usage alert for an app, the device or screen unlocks
 */

@DatabaseTable(tableName = QTUsageAlert.TABLE_NAME)
public class QTUsageAlert {
    public static final String TABLE_NAME = "usage_alert";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ENABLED = "enabled";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_VALUE = "value";
    public static final String COLUMN_EXTRAS = "extras";

    public static final String DEVICE_MOCK_PKG_NAME = "device_usage_counter";

    public enum Type {
        APP,
        DEVICE,
        SCR_UNLOCKS //How many times the screen was unlocked
    }

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    public long id;

    @DatabaseField(columnName = COLUMN_ENABLED, canBeNull = false, defaultValue = "true")
    public boolean enabled;

    /**
     * Stored as the constant's name, so renaming a Type constant leaves existing rows unreadable,
     * while reordering the constants does no harm.
     */
    @DatabaseField(columnName = COLUMN_TYPE, canBeNull = false, dataType = DataType.ENUM_STRING)
    public Type type;

    @DatabaseField(columnName = COLUMN_VALUE, canBeNull = false)
    public int value;

    /**
     * The Java field packageName maps to the column named extras, so queries must use
     * COLUMN_EXTRAS for it.
     */
    @DatabaseField(columnName = COLUMN_EXTRAS, canBeNull = true)
    public String packageName;
}
