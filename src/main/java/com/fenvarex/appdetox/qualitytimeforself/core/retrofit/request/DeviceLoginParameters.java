/*
 * Carries the fields sent when a device logs in: identity and password, country hints from
 * network, SIM, locale and time zone, device uid and description, account type, app version and an
 * unbind flag. Each field has a @SerializedName giving its JSON key. Most fields are reachable
 * both directly and through getters and setters that touch the same storage. An instance
 * initializer fills the advertising id and time zone, and DeviceRegistrationParameters extends the
 * class with registration-only fields.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request;

import com.google.gson.annotations.SerializedName;

import com.fenvarex.appdetox.qualitytimeforself.core.AccountType;

import java.util.TimeZone;

public class DeviceLoginParameters {

    @SerializedName("identity")
    public String identity;

    @SerializedName("password")
    public String password;

    @SerializedName("networkCountryIso")
    public String networkCountryIso;

    @SerializedName("simCountryIso")
    public String simCountryIso;

    @SerializedName("localeCountry")
    public String localeCountry;

    @SerializedName("timezoneCountry")
    public String timezoneCountry;

    /**
     * The JSON key is "deviceUid" while the Java name is deviceUID, so renaming the field leaves
     * the wire name unchanged.
     */
    @SerializedName("deviceUid")
    public String deviceUID;

    @SerializedName("accountType")
    public AccountType accountType;

    @SerializedName("advertisingId")
    private String advertisingId;

    @SerializedName("cityTimeZone")
    private String cityTimeZone;

    /**
     * A primitive int, so an unset version code serializes as 0 rather than being left out.
     */
    @SerializedName("appVersionCode")
    private int appVersionCode;

    @SerializedName("appVersionName")
    public String appVersionName;

    /**
     * Stored as description but sent under the key "deviceDescription".
     */
    @SerializedName("deviceDescription")
    public String description;

    /**
     * The is prefix exists only on the Java side. The key is "unbindOldDevice", and the value
     * defaults to false.
     */
    @SerializedName("unbindOldDevice")
    private boolean isUnbindOldDevice;

    {
        // Runs on every construction, subclass included, before any constructor body, so
        // advertisingId starts as an empty string rather than null.
        advertisingId = "";
        TimeZone tz = TimeZone.getDefault();
        // Captures the JVM's default zone id, such as "Europe/Berlin", when the object is built. A
        // later change to the default zone does not update it, but setCityTimeZone can.
        cityTimeZone = tz.getID();
    }

    public final AccountType getAccountType() {
        return this.accountType;
    }

    public final void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final String getCityTimeZone() {
        return this.cityTimeZone;
    }

    public final void setCityTimeZone(String cityTimeZone) {
        this.cityTimeZone = cityTimeZone;
    }

    public final int getAppVersionCode() {
        return this.appVersionCode;
    }

    public final void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public final String getAppVersionName() {
        return this.appVersionName;
    }

    public final void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDeviceUID() {
        return this.deviceUID;
    }

    public final void setDeviceUID(String deviceUID) {
        this.deviceUID = deviceUID;
    }

    public final String getIdentity() {
        return this.identity;
    }

    public final void setIdentity(String identity) {
        this.identity = identity;
    }

    public final String getLocaleCountry() {
        return this.localeCountry;
    }

    public final void setLocaleCountry(String localeCountry) {
        this.localeCountry = localeCountry;
    }

    public final String getNetworkCountryIso() {
        return this.networkCountryIso;
    }

    public final void setNetworkCountryIso(String networkCountryIso) {
        this.networkCountryIso = networkCountryIso;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getSimCountryIso() {
        return this.simCountryIso;
    }

    public final void setSimCountryIso(String simCountryIso) {
        this.simCountryIso = simCountryIso;
    }

    public final String getTimezoneCountry() {
        return this.timezoneCountry;
    }

    public final void setTimezoneCountry(String timezoneCountry) {
        this.timezoneCountry = timezoneCountry;
    }

    public final boolean isUnbindOldDevice() {
        return this.isUnbindOldDevice;
    }

    public final void setUnbindOldDevice(boolean isUnbindOldDevice) {
        this.isUnbindOldDevice = isUnbindOldDevice;
    }
}
