package com.fenvarex.shared.objectmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table name repeats TABLE_NAME as a literal, so both must change together.
 */
@DatabaseTable(tableName = "ifttt_triggers")
public class IftttTrigger implements Parcelable{

    public static final String TABLE_NAME = "ifttt_triggers";

    public static final String COL_ID ="_id";
    public static final String COL_UID ="uid";
    public static final String COL_TYPE ="type";
    public static final String COL_OPT_PKG ="opt_pkg";
    public static final String COL_VALUE ="value";
    public static final String COL_ENABLED ="enabled";

    // special device db pkg name
    public static final String DEVICE_MOCK_PKG_NAME = "device_usage_counter";

    /**
     * Type of trigger: app usage, device usage or screen unlocks
     */
    public enum Type{
        APP_USAGE, DEV_USAGE, SCR_UNLOCKS
    }

    /**
     * Returns type enum by table value, described in this case as str value
     * @param type value from db
     * @return enum type
     */
    public static Type typeOf(String type){
        // Mirrors the optPkg values set by generateUidAndPackageName: empty or the device
        // placeholder gives DEV_USAGE.
        if(TextUtils.isEmpty(type) || DEVICE_MOCK_PKG_NAME.equals(type)){
            return Type.DEV_USAGE;
        }else {
            // Compared against the enum name, matching the "SCR_UNLOCKS" placeholder stored in
            // optPkg.
            if(type.equals(Type.SCR_UNLOCKS.name())){
                return Type.SCR_UNLOCKS;
            }
            // Any other non-empty value is taken to be a real package name.
            return Type.APP_USAGE;
        }
    }

    /**
     * Generated row id
     */
    @DatabaseField(columnName = COL_ID, generatedId = true)
    public int         id;

    /**
     * Unique trigger id, made of trigger type, value and package name
     */
    @DatabaseField(columnName = COL_UID, canBeNull = false, unique = true)
    public String      uid;

    /**
     * Type of this trigger
     */
    @DatabaseField(columnName = COL_TYPE, canBeNull = false, dataType = DataType.ENUM_STRING)
    public Type        type;

    /**
     * Nullable app usage package name
     */
    @DatabaseField(columnName = COL_OPT_PKG, canBeNull = true)
    public String      optPkg;

    /**
     * Usage value
     */
    @DatabaseField(columnName = COL_VALUE, canBeNull = false)
    public int    value;

    /**
     * Flag indicating that this trigger is enabled
     */
    @DatabaseField(columnName = COL_ENABLED, canBeNull = false, dataType = DataType.BOOLEAN, defaultValue = "true")
    public boolean     enabled;

    public IftttTrigger() {
    }

    /**
     * Generates unique id and package name (optionally) for targeted
     * application
     * @param packageName nullable package name
     */
    public void generateUidAndPackageName(String packageName){
        // A supplied package name wins regardless of type; type must still be set, because the uid
        // line below calls type.name().
        if(!TextUtils.isEmpty(packageName)){
            optPkg = packageName;
        } else if(type == null) {
            throw new IllegalStateException("Type must be set before calling of generateOptPkg() " +
                    "method");
        } else {
            // Every non-device type without a package, APP_USAGE included, gets the "SCR_UNLOCKS"
            // placeholder.
            if(type != Type.DEV_USAGE){
                optPkg = Type.SCR_UNLOCKS.name();
            } else {
                optPkg = DEVICE_MOCK_PKG_NAME;
            }
        }

        // Example: SCR_UNLOCKS, value 30 and no package gives "SCR_UNLOCKS30SCR_UNLOCKS";
        // APP_USAGE, value 60 and package "a.b" gives "APP_USAGE60a.b". The uid column is unique,
        // so a second trigger with the same type, value and package cannot be stored.
        uid = type.name() + value + optPkg;
    }

    /**
     * Returns valid package name or null
     * @return valid package name or null
     */
    public String getValidPackageName(){
        // Gives null for an empty optPkg, the device placeholder or the "SCR_UNLOCKS" placeholder,
        // so callers can tell device and unlock triggers from package triggers.
        return hasValidPackageName() ? optPkg : null;
    }

    /**
     * Checks if trigger has valid package name
     * @return true packge name is valid
     */
    public boolean hasValidPackageName(){
        // Empty, the device placeholder and the "SCR_UNLOCKS" placeholder are rejected.
        return !TextUtils.isEmpty(optPkg) && !DEVICE_MOCK_PKG_NAME.equals(optPkg)
                && !Type.SCR_UNLOCKS.name().equals(optPkg) ? true : false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Requires type to be non-null, because type.name() is called.
        sb.append("IftttTrigger").append("{")
           .append("uid='").append(uid).append("'")
                .append(",")
                .append("type='").append(type.name()).append("'")
                .append(",")
                .append("optPkg='").append(optPkg).append("'")
                .append(",")
                .append("value=").append(value)
                .append(",")
                .append("enabled=").append(((Boolean)enabled).toString())
                .append("}");
        return sb.toString();
    }

    public static final Parcelable.Creator<IftttTrigger> CREATOR = new Parcelable.Creator<IftttTrigger>() {
        public IftttTrigger createFromParcel(Parcel in) {
            return new IftttTrigger(in);
        }

        public IftttTrigger[] newArray(int size) {
            return new IftttTrigger[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor. Requires type to be non-null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(type.name());
        dest.writeString(optPkg);
        dest.writeInt(value);
        dest.writeInt(enabled ? 1 : 0);
    }

    public IftttTrigger(Parcel in) {
        uid = in.readString();
        // valueOf throws on a name that is not a constant, so renaming a Type constant breaks any
        // parcel written with the old name.
        type = Type.valueOf(in.readString());
        optPkg = in.readString();
        value = in.readInt();
        enabled = in.readInt() == 1 ? true : false;
    }
}
