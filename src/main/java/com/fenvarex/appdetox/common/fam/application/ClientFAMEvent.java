/*
 * Holds one app-monitoring event and makes it Parcelable so it can be passed between components.
 * writeToParcel writes the type name, parameters and timestamp in that order, and the Parcel
 * constructor must read them back in the same order. Category and message are never written, so a
 * copy rebuilt from a parcel has them null.
 */
package com.fenvarex.appdetox.common.fam.application;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientFAMEvent implements Parcelable {

    public enum EventType {
        APPLICATION_STARTED("AppStarted"),
        APPLICATION_STOPPED("AppStopped"),
        DEVICE_STARTED("DeviceStarted"),
        RUNNING_APPLICATION_CHANGED("RunningAppChanged");
        
        EventType(String eventName) {
        }
    }
    
    public EventType type;
    
    public long timestamp;

    public String category;
    
    public String message;

    public String parameters;
    

    /**
     * Leaves parameters null; only the parcel constructor or direct assignment sets it.
     */
    public ClientFAMEvent(EventType type, long timestamp, String category, String message) {
        this.type = type;
        this.timestamp = timestamp;
        this.category = category;
        this.message = message;
    }

    public ClientFAMEvent(Parcel in) {
        // valueOf throws IllegalArgumentException for a name matching no constant, so renaming a
        // constant breaks parcels written under the old name.
        type = EventType.valueOf(in.readString());
        parameters = in.readString();
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ClientEvent{" +
                "type=" + type +
                ", parameters='" + parameters + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name() writes the constant's Java name, such as "APPLICATION_STARTED", not the string
        // passed to its constructor.
        dest.writeString(type.name());
        dest.writeString(parameters);
        dest.writeLong(timestamp);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Creator<ClientFAMEvent> CREATOR = new Creator<ClientFAMEvent>() {
        @Override
        public ClientFAMEvent createFromParcel(Parcel in) {
            return new ClientFAMEvent(in);
        }

        @Override
        public ClientFAMEvent[] newArray(int size) {
            return new ClientFAMEvent[size];
        }
    };
}
