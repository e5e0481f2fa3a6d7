/*
 * Holds one row of accumulated time counters for a package name and a date string, kept in
 * usage_time_counters through ORMLite. The two key columns share the unique index pkg_date, so
 * each pair can appear only once. The numeric counters start at 0 when they are not set.
 */
package com.fenvarex.shared.objectmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Counter of how long each app was used
 */

@DatabaseTable(tableName = QTUsageAlertCounter.TABLE_NAME)
public class QTUsageAlertCounter {
    public static final String TABLE_NAME = "usage_time_counters";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PKG_NAME = "pkg_name";
    public static final String COLUMN_DAY_OF_WEEK = "current_day_of_week";
    public static final String COLUMN_ELAPSED_TIME = "elapsed_time";
    public static final String COLUMN_ELAPSED_IFTTT_TIME = "elapsed_ifttt_time";
    public static final String COLUMN_NEED_REMIND = "need_remind";
    public static final String COLUMN_LAST_CHECKED_GMT = "last_checked_gmt";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    public long id;

    /**
     * pkgName and currentDate together form the unique combination; the package name may be null,
     * but the date may not.
     */
    @DatabaseField(columnName = COLUMN_PKG_NAME, canBeNull = true, uniqueCombo = true, uniqueIndexName = "pkg_date")
    public String pkgName;

    @DatabaseField(columnName = COLUMN_DAY_OF_WEEK, canBeNull = false, uniqueCombo = true, uniqueIndexName = "pkg_date")
    public String currentDate;

    /**
     * Both elapsed counters are longs that default to 0, so a new row begins with nothing counted.
     */
    @DatabaseField(columnName = COLUMN_ELAPSED_TIME, defaultValue = "0")
    public long elapsedTime;

    @DatabaseField(columnName = COLUMN_ELAPSED_IFTTT_TIME, defaultValue = "0")
    public long elapsedIftttTime;

    @DatabaseField(columnName = COLUMN_NEED_REMIND, defaultValue = "true")
    public boolean needRemind;

    @DatabaseField(columnName = COLUMN_LAST_CHECKED_GMT, defaultValue = "0")
    public long lastCheckedGmt;
}
