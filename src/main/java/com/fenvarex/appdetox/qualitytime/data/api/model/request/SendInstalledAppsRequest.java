/*
 * Immutable value pairing a BackupType with a list of InstalledAppInfoEntity records; both are
 * required to be non-null. The @Json name backup_type on the constructor and copy parameters maps
 * the property to a snake-case key, while reports keeps its own name.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import backup.BackupType;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import com.fenvarex.appdetox.qualitytime.data.entity.InstalledAppInfoEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SendInstalledAppsRequest {

    public final BackupType backupType;

    public final List<InstalledAppInfoEntity> reports;

    public SendInstalledAppsRequest(@Json(name = "backup_type") BackupType backupType, List<InstalledAppInfoEntity> reports) {
        Intrinsics.checkNotNullParameter(backupType, "backupType");
        Intrinsics.checkNotNullParameter(reports, "reports");
        this.backupType = backupType;
        this.reports = reports;
    }

    /**
     * copy takes both arguments explicitly and has no defaults, so it acts like the constructor.
     * The list passed in is stored as that same reference.
     */
    public final SendInstalledAppsRequest copy(@Json(name = "backup_type") BackupType backupType,
            List<InstalledAppInfoEntity> reports) {
        Intrinsics.checkNotNullParameter(backupType, "backupType");
        Intrinsics.checkNotNullParameter(reports, "reports");
        return new SendInstalledAppsRequest(backupType, reports);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendInstalledAppsRequest)) {
            return false;
        }
        SendInstalledAppsRequest request = (SendInstalledAppsRequest) o;
        // backupType is compared by reference. reports uses list equality, which compares the
        // elements in order.
        if (this.backupType != request.backupType) {
            return false;
        }
        if (!Intrinsics.areEqual(reports, request.reports)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = backupType.hashCode() * 31;
        return reports.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SendInstalledAppsRequest(backupType=" + backupType + ", reports=" + reports + ")";
    }
}
