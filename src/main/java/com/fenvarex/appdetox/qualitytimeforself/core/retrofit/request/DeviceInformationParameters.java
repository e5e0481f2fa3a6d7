/*
 * Mutable holder for a device's service registration id, app version name and code, and Android
 * version, with a getter and setter per field and no other logic.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request;

public final class DeviceInformationParameters {

    private String serviceRegistrationId;
    private String appVersionName;
    /**
     * Both numeric fields are boxed Integers, so they start as null and can be set back to null,
     * unlike a primitive int that would read 0.
     */
    private Integer appVersionCode;
    private Integer androidVersion;

    public final String getServiceRegistrationId() {
        return this.serviceRegistrationId;
    }

    public final void setServiceRegistrationId(String serviceRegistrationId) {
        this.serviceRegistrationId = serviceRegistrationId;
    }

    public final String getAppVersionName() {
        return this.appVersionName;
    }

    public final void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public final Integer getAppVersionCode() {
        return this.appVersionCode;
    }

    public final void setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public final Integer getAndroidVersion() {
        return this.androidVersion;
    }

    public final void setAndroidVersion(Integer androidVersion) {
        this.androidVersion = androidVersion;
    }
}
