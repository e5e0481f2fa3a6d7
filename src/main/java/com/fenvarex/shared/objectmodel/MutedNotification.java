/*
 * Records a muted call or app notification in muted_notifications, with its value, timestamp,
 * optional block end and read flag. Type is stored by position (ENUM_INTEGER), so CALL and
 * APP_NOTIFICATION must keep their order for stored rows to keep their meaning.
 */
package com.fenvarex.shared.objectmodel;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = MutedNotification.TABLE_NAME)
public class MutedNotification {

    @DatabaseField(columnName = COL_ID, generatedId = true)
    public long    id;

    @DatabaseField(canBeNull = false, columnName = COL_VALUE)
    public String  value;

    /**
     * This column is nullable, so a row may have no block end, and the index speeds up queries
     * that filter on it.
     */
    @DatabaseField(canBeNull = true, columnName = BLOCK_END_GMT, index = true)
    public Long    blockEnd;

    @DatabaseField(canBeNull = false, columnName = COL_TIMESTAMP_GMT)
    public long    timestamp;

    @DatabaseField(canBeNull = false, columnName = COL_TYPE, dataType = DataType.ENUM_INTEGER)
    public Type    type;

    @DatabaseField(columnName = COL_IS_READ, index = true)
    public boolean isRead;

    public enum Type{
        CALL, APP_NOTIFICATION
    }

    public static final String TABLE_NAME = "muted_notifications";
    public static final String COL_ID ="_id";
    public static final String BLOCK_END_GMT = "block_end_gmt";
    public static final String COL_TIMESTAMP_GMT = "timestamp_gmt";
    public static final String COL_TYPE = "type";
    public static final String COL_VALUE ="value";
    public static final String COL_IS_READ ="is_read";
}
