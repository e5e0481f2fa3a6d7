/*
 * Holds one lock profile both as a row of the lock_profiles_v2 table, through ORMLite annotations,
 * and as a Parcelable passed between Android components. Each column name is a constant that the
 * matching field annotation refers to. Both hash-set fields go through StringHashSetDataPersister,
 * which stores them as JSON text. writeToParcel and the Parcel constructor handle the same eleven
 * values in the same sequence, so they must change together. Two more constructors copy from
 * another ProfileV2 or from a Profile, and they differ in how they treat the sets.
 */
package com.fenvarex.shared.objectmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashSet;

@DatabaseTable(tableName = ProfileV2.TABLE_NAME)
public class ProfileV2 implements Parcelable {
    public static final String TABLE_NAME = "lock_profiles_v2";
    public static final String COL_ID = "_id";
    public static final String COL_NAME = "display_name";
    public static final String COL_PERMITTED_APPS = "permitted_apps";
    public static final String COL_PERMITTED_CONTACTS = "permitted_contacts";
    public static final String COL_EXIT_PENALTY = "exit_penalty";
    public static final String COL_EXIT_PENALTY_VAL = "exit_penalty_value";
    public static final String COL_STOP_NOTIFICATIONS = "stop_notifications";
    public static final String COL_BLOCK_CALLS = "block_calls";
    public static final String COL_USER_ATTEMPT = "user_attempt_to_invoke_block";
    public static final String COL_AUTO_REPLY = "auto_reply";
    public static final String COL_AUTO_REPLY_MESSAGE = "auto_reply_message";


    /**
     * The database assigns the id on insert because of generatedId, so a new instance holds the
     * int default of 0 until it is saved.
     */
    @DatabaseField(columnName = COL_ID, generatedId = true)
    public int id;

    @DatabaseField(columnName = COL_NAME, canBeNull = false)
    public String name;

    /**
     * Stored as a JSON array string by the custom persister, and canBeNull = false makes the
     * column reject a null set, unlike permittedContacts below.
     */
    @DatabaseField(persisterClass = StringHashSetDataPersister.class, columnName = COL_PERMITTED_APPS, canBeNull = false)
    public HashSet<String> permittedApps;

    @DatabaseField(columnName = COL_EXIT_PENALTY, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean exitPenalty;

    @DatabaseField(columnName = COL_EXIT_PENALTY_VAL, canBeNull = false, defaultValue = "30000")
    public int exitPenaltyValue;

    @DatabaseField(columnName = COL_STOP_NOTIFICATIONS, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean stopNotifications;

    @DatabaseField(columnName = COL_BLOCK_CALLS, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean autoBlockCalls;

    @DatabaseField(columnName = COL_USER_ATTEMPT, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean userAttemptToInvokeBlock;

    @DatabaseField(columnName = COL_AUTO_REPLY, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean autoReplyToCaller;

    /**
     * This is the only plain column that accepts null, and writeString/readString carry a null
     * value through the parcel unchanged.
     */
    @DatabaseField(columnName = COL_AUTO_REPLY_MESSAGE, canBeNull = true, dataType = DataType.STRING)
    public String autoReplyMessage;

    /**
     * Nullable: the JSON persister turns a null set into a null column and back, so a row can hold
     * no contact set at all.
     */
    @DatabaseField(persisterClass = StringHashSetDataPersister.class, columnName = COL_PERMITTED_CONTACTS, canBeNull = true)
    public HashSet<String> permittedContacts;

    /**
     * ORMLite needs this no-argument constructor to build instances when it reads rows.
     */
    public ProfileV2() {

    }

    @Override
    public String toString() {
        return "ProfileV2{" +
                "id=" + id +
                ", name='" + name +
                "', permittedApps=" + permittedApps +
                ", exitPenalty=" + exitPenalty +
                ", exitPenaltyValue=" + exitPenaltyValue +
                ", stopNotifications=" + stopNotifications +
                ", autoBlockCalls=" + autoBlockCalls +
                ", userAttemptToInvokeBlock=" + userAttemptToInvokeBlock +
                ", autoReplyToCaller=" + autoReplyToCaller +
                ", autoReplyMessage='" + autoReplyMessage + '\'' +
                ", permittedContacts=" + permittedContacts +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of ProfileV2(Parcel), so adding or moving a line on
        // only one side shifts every later value. Booleans become ints, 1 for true and 0 for
        // false.
        dest.writeInt(id);
        dest.writeString(name);
        // In the parcel the sets travel as Java-serialized HashSet objects, not as the JSON used
        // by the database.
        dest.writeSerializable(permittedApps);
        dest.writeInt(exitPenalty ? 1 : 0);
        dest.writeInt(exitPenaltyValue);
        dest.writeInt(stopNotifications ? 1 : 0);
        dest.writeInt(autoBlockCalls ? 1 : 0);
        dest.writeInt(userAttemptToInvokeBlock ? 1 : 0);
        dest.writeInt(autoReplyToCaller ? 1 : 0);
        dest.writeString(autoReplyMessage);
        dest.writeSerializable(permittedContacts);
    }

    public static final Parcelable.Creator<ProfileV2> CREATOR
            = new Parcelable.Creator<ProfileV2>() {
        @Override
        public ProfileV2 createFromParcel(Parcel in) {
            return new ProfileV2(in);
        }

        @Override
        public ProfileV2[] newArray(int size) {
            return new ProfileV2[size];
        }
    };

    public ProfileV2(ProfileV2 other) {
        id = other.id;
        name = other.name;
        // Fresh sets keep edits to the copy from reaching the source, and a null set becomes an
        // empty one, so the copy never holds null sets.
        permittedApps = other.permittedApps != null ? new HashSet<>(other.permittedApps) : new HashSet<String>();
        exitPenalty = other.exitPenalty;
        exitPenaltyValue = other.exitPenaltyValue;
        stopNotifications = other.stopNotifications;
        autoBlockCalls = other.autoBlockCalls;
        userAttemptToInvokeBlock = other.userAttemptToInvokeBlock;
        autoReplyToCaller = other.autoReplyToCaller;
        autoReplyMessage = other.autoReplyMessage;
        permittedContacts = other.permittedContacts != null ? new HashSet<>(other.permittedContacts) : new HashSet<String>();
    }

    //Copy the fields of a Profile
    public ProfileV2(Profile from) {
        // Unlike the ProfileV2 copy constructor, this assigns the fields as they stand: each set
        // is the same object as in the source, and a null set stays null.
        id = from.id;
        name = from.name;
        permittedApps = from.permittedApps;
        exitPenalty = from.exitPenalty;
        exitPenaltyValue = from.exitPenaltyValue;
        stopNotifications = from.stopNotifications;
        autoBlockCalls = from.autoBlockCalls;
        userAttemptToInvokeBlock = from.userAttemptToInvokeBlock;
        autoReplyToCaller = from.autoReplyToCaller;
        autoReplyMessage = from.autoReplyMessage;
        permittedContacts = from.permittedContacts;
    }

    public ProfileV2(Parcel in) {
        id = in.readInt();
        name = in.readString();
        permittedApps = (HashSet<String>) in.readSerializable();
        // Only 1 reads as true and any other int gives false, which matches the 1/0 encoding on
        // the write side.
        exitPenalty = in.readInt() == 1;
        exitPenaltyValue = in.readInt();
        stopNotifications = in.readInt() == 1;
        autoBlockCalls = in.readInt() == 1;
        userAttemptToInvokeBlock = in.readInt() == 1;
        autoReplyToCaller = in.readInt() == 1;
        autoReplyMessage = in.readString();
        permittedContacts = (HashSet<String>) in.readSerializable();
    }
}
