/*
 * Records an unlock count and two flags for each date value, as one row of screen_unlock_count
 * through ORMLite.
 */
package com.fenvarex.shared.objectmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = QTUnlocksCount.TABLE_NAME)
public class QTUnlocksCount {
    public static final String TABLE_NAME = "screen_unlock_count";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_UNLOCK_COUNT = "unlock_count";
    public static final String COLUMN_NEED_REMIND = "need_remind";
    public static final String COLUMN_SENT = "is_sent";

    /**
     * The date is the primary key and is not generated, so the caller must set it, and a second
     * row with the same date collides with the first.
     */
    @DatabaseField(columnName = COLUMN_DATE, id = true)
    public long date;

    @DatabaseField(columnName = COLUMN_UNLOCK_COUNT)
    public int unlocksCount;

    @DatabaseField(columnName = COLUMN_NEED_REMIND, defaultValue = "true")
    public boolean needRemind;

    @DatabaseField(columnName = COLUMN_SENT)
    public boolean sent;
}
