/*
 * Immutable page of restore reports: a list of items, plus paging state saying whether another
 * page exists and which id fetches it. Equality and hashing cover all three fields.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import jvm.Intrinsics;

import java.util.List;

import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RestoreReportsEntity {
    /**
     * The raw List does not fix the element type.
     */
    public final List data;
    public final boolean hasNextPage;
    public final long nextPageId;

    public RestoreReportsEntity(boolean hasNextPage, long nextPageId, List data) {
        this.hasNextPage = hasNextPage;
        this.nextPageId = nextPageId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreReportsEntity)) {
            return false;
        }
        RestoreReportsEntity restoreReportsEntity = (RestoreReportsEntity) obj;
        if (this.hasNextPage != restoreReportsEntity.hasNextPage || this.nextPageId != restoreReportsEntity.nextPageId || !Intrinsics.areEqual(this.data, restoreReportsEntity.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hasNextPageHash;
        if (this.hasNextPage) {
            hasNextPageHash = 1231;
        } else {
            hasNextPageHash = 1237;
        }
        int hasNextPagePart = hasNextPageHash * 31;
        long nextPageId = this.nextPageId;
        // Folds the long into an int the way Long.hashCode does, by XORing the high 32 bits with
        // the low 32; for hasNextPage true and nextPageId 5 the running value is (38161 + 5) * 31
        // = 1183146 before the list's hash is added.
        int nextPageIdPart = (hasNextPagePart + ((int) (nextPageId ^ (nextPageId >>> 32)))) * 31;
        // data must be non-null here, because its hashCode is called directly.
        return this.data.hashCode() + nextPageIdPart;
    }

    @Override
    public final String toString() {
        return "RestoreReportsEntity(hasNextPage=" + this.hasNextPage + ", nextPageId=" + this.nextPageId + ", data=" + this.data + ")";
    }
}
