/*
 * Carries one client event (type, timestamp, source, detail and optional parameters) between
 * Android components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that same
 * order.
 */
package com.fenvarex.shared.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientEvent implements Parcelable {

    public enum EventType {
        APPLICATION_STARTED("AppStarted"),
        APPLICATION_STOPPED("AppStopped"),
        DEVICE_STARTED("DeviceStarted"),
        RUNNING_APPLICATION_CHANGED("RunningAppChanged");

        EventType(String str) {
        }
    }

    public EventType type;
    public long timestamp;
    public String source;
    public String detail;
    public String parameters;

    /**
     * Leaves parameters null; writeString and readString carry that null through a parcel round
     * trip.
     */
    public ClientEvent(EventType type, long timestamp, String source, String detail) {
        this.type = type;
        this.timestamp = timestamp;
        this.source = source;
        this.detail = detail;
    }

    public ClientEvent(Parcel parcel) {
        // valueOf needs the exact constant name that writeToParcel writes, such as DEVICE_STARTED
        // rather than the label DeviceStarted; an unknown name throws IllegalArgumentException.
        this.type = EventType.valueOf(parcel.readString());
        this.parameters = parcel.readString();
        this.timestamp = parcel.readLong();
        this.source = parcel.readString();
        this.detail = parcel.readString();
    }

    public String toString() {
        // Only type and parameters appear, e.g. ClientEvent{type=DEVICE_STARTED,
        // parameters='null'} for an event built by the four-argument constructor.
        StringBuilder sb = new StringBuilder("ClientEvent{type=");
        sb.append(this.type).append(", parameters='");
        sb.append(this.parameters).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as type name, parameters, timestamp, source, detail; the Parcel constructor reads them
     * back in this same order, so both must change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type.name());
        dest.writeString(this.parameters);
        dest.writeLong(this.timestamp);
        dest.writeString(this.source);
        dest.writeString(this.detail);
    }

    public static final Creator<ClientEvent> CREATOR = new Creator<ClientEvent>() {
        public ClientEvent createFromParcel(Parcel in) {
            return new ClientEvent(in);
        }

        public ClientEvent[] newArray(int size) {
            return new ClientEvent[size];
        }
    };
}
