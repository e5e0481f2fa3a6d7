/*
 * Immutable record of an installed app: an optional id, the package name, the application name, a
 * state and a send marker, all nullable. Three fields are bound to snake_case JSON keys
 * (package_nm, application_nm, app_state), while id and isSend keep their own names. equals,
 * hashCode and toString cover all five fields and tolerate nulls.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import builders.StringBuilders;

import jvm.Intrinsics;

import moshi.Json;
import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class InstalledAppInfoEntity {
    public final String appState;
    public final String applicationName;
    public final Long id;
    /**
     * Held as a String, not a boolean; its values are not interpreted in this class.
     */
    public final String isSend;

    public final String packageName;

    public InstalledAppInfoEntity(Long id, @Json(name = "package_nm") String packageName, @Json(name = "application_nm") String applicationName, @Json(name = "app_state") String appState, String isSend) {
        this.id = id;
        this.packageName = packageName;
        this.applicationName = applicationName;
        this.appState = appState;
        this.isSend = isSend;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("InstalledAppInfoEntity(id=").append(this.id).append(", packageName=").append(this.packageName)
                .append(", applicationName=").append(this.applicationName).append(", appState=").append(this.appState).append(", isSend="), this.isSend, ")");
    }

    public final InstalledAppInfoEntity copy(Long id, @Json(name = "package_nm") String packageName, @Json(name = "application_nm") String applicationName, @Json(name = "app_state") String appState, String isSend) {
        return new InstalledAppInfoEntity(id, packageName, applicationName, appState, isSend);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledAppInfoEntity)) {
            return false;
        }
        InstalledAppInfoEntity installedAppInfoEntity = (InstalledAppInfoEntity) obj;
        // Intrinsics.areEqual compares without failing on null, so two entities with nulls in the
        // same fields are equal.
        return Intrinsics.areEqual(this.id, installedAppInfoEntity.id) && Intrinsics.areEqual(this.packageName, installedAppInfoEntity.packageName) && Intrinsics.areEqual(this.applicationName, installedAppInfoEntity.applicationName) && Intrinsics.areEqual(this.appState, installedAppInfoEntity.appState) && Intrinsics.areEqual(this.isSend, installedAppInfoEntity.isSend);
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier chain over the five fields in declaration order, with each
        // null field contributing 0; an entity whose fields are all null hashes to 0.
        Long id = this.id;
        int isSendHash = 0;
        int idPart = (id == null ? 0 : id.hashCode()) * 31;
        String packageName = this.packageName;
        int packageNamePart = (idPart + (packageName == null ? 0 : packageName.hashCode())) * 31;
        String applicationName = this.applicationName;
        int applicationNamePart = (packageNamePart + (applicationName == null ? 0 : applicationName.hashCode())) * 31;
        String appState = this.appState;
        int appStatePart = (applicationNamePart + (appState == null ? 0 : appState.hashCode())) * 31;
        String isSend = this.isSend;
        if (isSend != null) {
            isSendHash = isSend.hashCode();
        }
        return appStatePart + isSendHash;
    }
}
