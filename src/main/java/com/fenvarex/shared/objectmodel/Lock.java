/*
 * Stores a lock entry in self_locks and carries it between components as a Parcelable. A lock has
 * a type, free-form argument text, an enabled flag, an optional linked ProfileV2 row and the time
 * of the last manual exit. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, which differs from the declaration order.
 */
package com.fenvarex.shared.objectmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = Lock.TABLE_NAME)
public class Lock implements Parcelable {

    /**
     * The column is ENUM_INTEGER, so the database keeps each constant's position; inserting or
     * reordering constants would change what existing rows mean.
     */
    public enum Type{
        IMMEDIATE_LOCK, SCHEDULED_LOCK
    }

    public static final String TABLE_NAME = "self_locks";

    public static final String COL_ID ="_id";
    public static final String COL_DISPLAY_NAME = "display_name";
    public static final String COL_TYPE = "type";
    public static final String COL_ENABLED = "enabled";
    public static final String COL_PROFILE = "profile";
    public static final String COL_ARGS ="arguments";
    public static final String COL_LAST_MANUAL_EXIT_TIMESTAMP = "last_manual_exit_timestamp";

    /**
     * Lock id key
     */
    @DatabaseField(columnName = COL_ID, generatedId = true)
    public int         id;

    /**
     * Lock display name
     */
    @DatabaseField(columnName = COL_DISPLAY_NAME, canBeNull = false)
    public String      name;

    /**
     * Type of lock
     * 1)IMMEDIATE_LOCK - immediate lock
     * 2)SCHEDULED_LOCK - scheduled lock
     */
    @DatabaseField(columnName = COL_TYPE, dataType = DataType.ENUM_INTEGER)
    public Type        type;

    @DatabaseField(columnName = COL_ARGS)
    public String      arguments;

    /**
     * Flag, indicates that this lock must be enabled
     */
    @DatabaseField(columnName = COL_ENABLED, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean     enabled;

    /**
     * Because this is a foreign field, only the linked row's _id is stored here, and
     * foreignAutoRefresh makes ORMLite load the full linked object whenever a lock is read.
     */
    @DatabaseField(columnName = COL_PROFILE, canBeNull = true, foreign = true, foreignAutoRefresh = true, foreignColumnName = "_id")
    public ProfileV2 profile;

    /***
     * By default -1;
     *
     */
    @DatabaseField(columnName = COL_LAST_MANUAL_EXIT_TIMESTAMP, defaultValue = "-1")
    public long lastManualExitTimestamp;

    /**
     * Empty constructor for database entity
     */
    public Lock() {

    }

    public static final Parcelable.Creator<Lock> CREATOR = new Parcelable.Creator<Lock>() {
        public Lock createFromParcel(Parcel in) {
            return new Lock(in);
        }

        public Lock[] newArray(int size) {
            return new Lock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // Type must be non-null here because name() is called on it; the constructor turns the
        // string back into the enum with valueOf.
        dest.writeString(type.name());
        dest.writeString(name);
        dest.writeString(arguments);
        dest.writeInt(enabled ? 1 : 0);
        // Profile may be null, because writeParcelable records a null and readParcelable in the
        // constructor returns null for it.
        dest.writeParcelable(profile, flags);
        dest.writeLong(lastManualExitTimestamp);
    }

    public Lock(Parcel in) {
        id = in.readInt();
        type = Type.valueOf(in.readString());
        name = in.readString();
        arguments = in.readString();
        enabled = in.readInt() == 1 ? true : false;
        profile = in.readParcelable(ProfileV2.class.getClassLoader());
        lastManualExitTimestamp = in.readLong();
    }

}
