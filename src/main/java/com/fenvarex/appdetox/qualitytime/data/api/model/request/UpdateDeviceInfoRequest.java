/*
 * Immutable value holding four device fields, with equality, hashing and text form computed over
 * all four. Unlike the other request models in this package, it does not check any field for null.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UpdateDeviceInfoRequest {
    public final Integer androidVersion;
    public final Integer appVersionCode;
    public final String appVersionName;
    public final String serviceRegistrationId;

    /**
     * Any argument may be null; the matching JSON adapter passes a missing key through as null,
     * and no check here rejects it.
     */
    public UpdateDeviceInfoRequest(String serviceRegistrationId, Integer appVersionCode, String appVersionName, Integer androidVersion) {
        this.serviceRegistrationId = serviceRegistrationId;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.androidVersion = androidVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateDeviceInfoRequest)) {
            return false;
        }
        UpdateDeviceInfoRequest other = (UpdateDeviceInfoRequest) o;
        // Intrinsics.areEqual treats two nulls as equal, so two requests whose fields are all null
        // compare equal.
        return Intrinsics.areEqual(this.serviceRegistrationId, other.serviceRegistrationId)
                && Intrinsics.areEqual(this.appVersionCode, other.appVersionCode)
                && Intrinsics.areEqual(this.appVersionName, other.appVersionName)
                && Intrinsics.areEqual(this.androidVersion, other.androidVersion);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31, and a null field counts as 0;
        // for example, only appVersionCode = 5 gives ((0*31+5)*31+0)*31+0 = 4805.
        int m = ((this.serviceRegistrationId == null ? 0 : this.serviceRegistrationId.hashCode()) * 31 + (this.appVersionCode == null ? 0 : this.appVersionCode.hashCode())) * 31;
        return ((m + (this.appVersionName == null ? 0 : this.appVersionName.hashCode())) * 31) + (this.androidVersion == null ? 0 : this.androidVersion.hashCode());
    }

    @Override
    public final String toString() {
        // A null field appears as the text null in the output.
        return "UpdateDeviceInfoRequest(serviceRegistrationId=" + this.serviceRegistrationId + ", appVersionCode=" + this.appVersionCode
                + ", appVersionName=" + this.appVersionName + ", androidVersion=" + this.androidVersion + ")";
    }
}
