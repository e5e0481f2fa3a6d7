/*
 * Describes one app-usage interval for app_usage_report_v2, with Gson names for the server payload
 * and ORMLite columns for local storage. The uid is the primary key and the caller supplies it,
 * for example from newUid, while the sent flag marks rows that have already been reported.
 */
package com.fenvarex.shared.objectmodel;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * app usage report v2 object model
 */
@DatabaseTable(tableName = "app_usage_report_v2")
public class LHUsageReportV2 {

    public static final String TABLE_NAME = "app_usage_report_v2";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_APP_NAME = "app_name";
    public static final String COLUMN_SENT = "is_sent";
    public static final String COLUMN_PACKAGE_NAME = "package_id";
    public static final String COLUMN_TIMESTAMP_START = "start_time";
    public static final String COLUMN_TIMESTAMP_END = "end_time";

    @SerializedName("uid")
    @DatabaseField(columnName = COLUMN_UID, id = true)
    public String uid;

    @SerializedName("packageName")
    @DatabaseField(columnName = COLUMN_PACKAGE_NAME)
    public String packageName;

    @SerializedName("applicationName")
    @DatabaseField(columnName = COLUMN_APP_NAME)
    public String appName;

    @SerializedName("gmtStart")
    @DatabaseField(columnName = COLUMN_TIMESTAMP_START, index = true)
    public long startTime;

    /**
     * Unlike startTime, this is a nullable Long, so a row may be stored with no end time.
     */
    @SerializedName("gmtEnd")
    @DatabaseField(columnName = COLUMN_TIMESTAMP_END, canBeNull = true)
    public Long endTime;

    /**
     * Flag indicates that this report has been sent on server side
     */
    @DatabaseField(columnName = COLUMN_SENT, index = true)
    public boolean sent;

    public LHUsageReportV2() {
    }

    /**
     * Generates and returns new unique identifier
     *
     * @return new unique identifier
     */
    public static String newUid() {
        // Removing the four hyphens from the random UUID text leaves 32 hexadecimal characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

}
