/*
 * Keeps one lock profile row of lock_profiles and carries it as a Parcelable. It holds permitted
 * apps and contacts as serialized HashSets, plus flags for the exit penalty, stopping
 * notifications, blocking calls, auto-replying and the user's attempt to invoke a block.
 * writeToParcel and the Parcel constructor must use the same field order, which differs from the
 * declaration order because autoReplyMessage comes before permittedContacts.
 */
package com.fenvarex.shared.objectmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashSet;

/**
 * Marked deprecated; the Lock model links to ProfileV2, not to this class.
 */
@Deprecated
@DatabaseTable(tableName = Profile.TABLE_NAME)
public class Profile implements Parcelable{

    public static final String COL_ID ="_id";
    public static final String COL_NAME = "display_name";
    public static final String COL_PERMITTED_APPS = "permitted_apps";
    public static final String COL_EXIT_PENALTY = "exit_penalty";
    public static final String COL_EXIT_PENALTY_VAL = "exit_penalty_value";
    public static final String COL_STOP_NOTIFICATIONS = "stop_notifications";
    public static final String COL_BLOCK_CALLS = "block_calls";
    public static final String COL_PERMITTED_CONTACTS = "permitted_contacts";
    public static final String COL_AUTO_REPLY = "auto_reply";
    public static final String COL_AUTO_REPLY_MESSAGE = "auto_reply_message";
    public static final String TABLE_NAME  = "lock_profiles";
    public static final String COL_USER_ATTEMPT = "user_attempt_to_invoke_block";

    @DatabaseField(columnName = COL_ID, generatedId = true)
    public int           id;

    @DatabaseField(columnName = COL_NAME, canBeNull = false)
    public String        name;

    /**
     * Packages which are permitted by this profile
     */
    @DatabaseField(columnName = COL_PERMITTED_APPS, canBeNull = false, dataType = DataType.SERIALIZABLE)
    public HashSet<String>      permittedApps;

    @DatabaseField(columnName = COL_EXIT_PENALTY, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean       exitPenalty;

    /**
     * Rows inserted without a value get 30000 from the database, but the empty Java constructor
     * leaves this field at 0.
     */
    @DatabaseField(columnName = COL_EXIT_PENALTY_VAL, canBeNull = false, defaultValue = "30000")
    public int          exitPenaltyValue;

    @DatabaseField(columnName = COL_STOP_NOTIFICATIONS, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean       stopNotifications;

    @DatabaseField(columnName = COL_BLOCK_CALLS, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean      autoBlockCalls;

    /**
     * Unlike permittedApps, this column allows null, so a profile may have no contact set.
     */
    @DatabaseField(columnName = COL_PERMITTED_CONTACTS, canBeNull = true, dataType = DataType.SERIALIZABLE)
    public HashSet<String>      permittedContacts;

    @DatabaseField(columnName = COL_AUTO_REPLY, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean autoReplyToCaller;

    @DatabaseField(columnName = COL_AUTO_REPLY_MESSAGE, canBeNull = true, dataType = DataType.STRING)
    public String autoReplyMessage;

    @DatabaseField(columnName = COL_USER_ATTEMPT, canBeNull = false, defaultValue = "false", dataType = DataType.BOOLEAN)
    public boolean userAttemptToInvokeBlock;

    public Profile(){

    }

    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // writeSerializable accepts null, so a null set comes back as null from readSerializable.
        dest.writeSerializable(permittedApps);
        // Booleans travel as the ints 1 and 0, and the constructor treats only 1 as true.
        dest.writeInt(exitPenalty ? 1 : 0);
        dest.writeInt(exitPenaltyValue);
        dest.writeInt(stopNotifications ? 1 : 0);
        dest.writeInt(autoBlockCalls ? 1 : 0);
        dest.writeInt(autoReplyToCaller ? 1 : 0);
        dest.writeString(autoReplyMessage);
        dest.writeSerializable(permittedContacts);
        dest.writeInt(userAttemptToInvokeBlock ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    public Profile(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // The unchecked cast is covered by SuppressWarnings; a value that is not a HashSet fails
        // here with a ClassCastException.
        permittedApps= (HashSet<String>) in.readSerializable();
        exitPenalty = in.readInt() == 1 ? true : false;
        exitPenaltyValue = in.readInt();
        stopNotifications = in.readInt() == 1 ? true : false;
        autoBlockCalls = in.readInt() == 1 ? true : false;
        autoReplyToCaller = in.readInt() == 1 ? true : false;
        autoReplyMessage = in.readString();
        permittedContacts= (HashSet<String>) in.readSerializable();
        userAttemptToInvokeBlock = in.readInt() == 1 ? true : false;
    }

}
