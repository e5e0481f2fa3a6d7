/*
 * Holds a package-name hash and an integer priority, built from a JSON object or restored from a
 * Parcel. writeToParcel writes the string and then the int, and the Parcel constructor reads them
 * in that same order, which lets CREATOR rebuild an equal instance; changing only one of the two
 * orders would misread the fields.
 */
package com.fenvarex.appdetox.sdk.internal.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class HostAppPriority implements Parcelable {
    public static final Parcelable.Creator<HostAppPriority> CREATOR
            = new Parcelable.Creator<HostAppPriority>() {
        @Override
        public HostAppPriority createFromParcel(Parcel source) {
            return new HostAppPriority(source);
        }

        @Override
        public HostAppPriority[] newArray(int size) {
            return new HostAppPriority[size];
        }
    };
    public final String packageNameMd5Hash;
    public final int priority;

    HostAppPriority(Parcel source) {
        packageNameMd5Hash = source.readString();
        priority = source.readInt();
    }

    public HostAppPriority(String packageNameMd5Hash, int priority) {
        this.packageNameMd5Hash = packageNameMd5Hash;
        this.priority = priority;
    }

    /**
     * getString and getInt throw JSONException when the key is missing or its value cannot be
     * converted, so no half-filled instance is built.
     */
    public HostAppPriority(JSONObject jsonObject) throws JSONException {
        packageNameMd5Hash = jsonObject.getString("packageNameMd5");
        priority = jsonObject.getInt("priority");
    }

    @Override
    public int describeContents() {
        // Only a string and an int are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageNameMd5Hash);
        dest.writeInt(priority);
    }
}
