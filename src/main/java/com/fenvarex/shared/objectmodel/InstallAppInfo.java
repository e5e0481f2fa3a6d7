/*
 * Holds one row of device_application_install_list, with Gson names on the fields that go into
 * JSON and ORMLite mappings for local storage. Callers fill it through the setters and read it
 * back through the getters, and the state and sent flags are strings that the database defaults to
 * "N".
 */
package com.fenvarex.shared.objectmodel;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 단말에 설치, 제거 된 앱의 정보 
 */
@DatabaseTable(tableName = InstallAppInfo.TABLE_NAME)
public final class InstallAppInfo {

    public static final String TABLE_NAME = "device_application_install_list";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PACKAGE_NAME = "package_nm";
    public static final String COLUMN_APPLICATION_NAME = "application_nm";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_APP_STATE = "app_state";
    public static final String COLUMN_IS_SEND = "is_send";

    /**
     * The database generates this on insert, so it stays null on a new object until the object is
     * stored.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private Integer         id;

    @SerializedName("package_nm")
    @DatabaseField(columnName = COLUMN_PACKAGE_NAME, dataType = DataType.LONG_STRING)
    private String          packageNM;

    @SerializedName("application_nm")
    @DatabaseField(columnName = COLUMN_APPLICATION_NAME, dataType = DataType.LONG_STRING)
    private String applicationNM;

    /**
     * Without a SerializedName annotation, Gson uses the field's own name for date and for isSend.
     */
    @DatabaseField(columnName = COLUMN_DATE, dataType = DataType.STRING)
    private String date;

    @SerializedName("app_state")
    @DatabaseField(columnName = COLUMN_APP_STATE, dataType = DataType.STRING, defaultValue = "N")
    private String appState;
    /**
     * Holds a string flag rather than a boolean, and rows inserted without a value get "N".
     */
    @DatabaseField(columnName = COLUMN_IS_SEND, dataType = DataType.STRING, defaultValue = "N")
    private String isSend;


    public Integer getId(){
        return id;
    }

    public void setId(Integer id){
        this.id = id;
    }

    public String getPackageNM() {
        return packageNM;
    }

    public void setPackageNM(String packageNM) {
        this.packageNM = packageNM;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date){
        this.date = date;
    }

     public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getApplicationNM() {
        return applicationNM;
    }

    public void setApplicationNM(String applicationNM){
        this.applicationNM = applicationNM;
    }

    public static enum BackupType {
        all, parts, none
    }

    /**
     * Returns the raw string flag rather than a boolean, so callers compare it against values such
     * as "N".
     */
    public String isSend() {
        return isSend;
    }

    public void setSend(String send) {
        isSend = send;
    }

    /**
     * Builds a multi-line debug text from the id, package, application name, state and sent flag,
     * leaving out the date.
     */
    public String body() {
        StringBuilder sb = new StringBuilder();
        sb.append("id : ").append(id).append(" \n");
        sb.append("packageNM : ").append(packageNM).append(" \n");
        sb.append("applicationNM : ").append(applicationNM).append(" \n");
        sb.append("appState : ").append(appState).append(" \n");
        sb.append("isSend : ").append(isSend);
        return sb.toString();
    }

}
