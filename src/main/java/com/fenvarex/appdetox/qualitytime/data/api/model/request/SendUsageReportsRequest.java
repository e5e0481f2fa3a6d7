/*
 * Immutable wrapper around an untyped list of reports. Equality, hash and text form are all taken
 * from that list.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SendUsageReportsRequest {

    /**
     * Raw List type, so element types are not checked at compile time. The constructor stores the
     * list without a null check, and hashCode throws on a null list.
     */
    public final List reports;

    public SendUsageReportsRequest(List reports) {
        this.reports = reports;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendUsageReportsRequest)) {
            return false;
        }
        SendUsageReportsRequest request = (SendUsageReportsRequest) o;
        if (!Intrinsics.areEqual(reports, request.reports)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return reports.hashCode();
    }

    @Override
    public final String toString() {
        return "SendUsageReportsRequest(reports=" + reports + ")";
    }
}
