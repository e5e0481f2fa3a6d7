/*
 * Maps one row of the ifttt_enabled_apps table, keyed by package name, and lets that row travel
 * between Android components as a Parcelable; CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package com.fenvarex.shared.objectmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * object model for the table of IFTTT-enabled packages
 */
@DatabaseTable(tableName = "ifttt_enabled_apps")
public class IftttEnabledApp implements Parcelable{

    @DatabaseField(columnName = "display_name")
    public String displayName;

    /**
     * As the ORMLite id column, the package name is the primary key, so storing a second object
     * with the same package name targets the same row.
     */
    @DatabaseField(columnName = PKG_NAME, id = true)
    public String packageName;

    public static final String TABLE_NAME = "ifttt_enabled_apps";
    public static final String PKG_NAME = "package_name";
    public static final String DISPLAY_NAME = "display_name";


    public IftttEnabledApp() {}

    public static final Parcelable.Creator<IftttEnabledApp> CREATOR = new Parcelable.Creator<IftttEnabledApp>() {
        public IftttEnabledApp createFromParcel(Parcel in) {
            return new IftttEnabledApp(in);
        }

        public IftttEnabledApp[] newArray(int size) {
            return new IftttEnabledApp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read the fields in this same order: package name first, then
        // display name.
        dest.writeString(packageName);
        dest.writeString(displayName);
    }

    public IftttEnabledApp(Parcel in) {
        packageName = in.readString();
        displayName = in.readString();
    }

}
