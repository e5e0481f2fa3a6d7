/*
 * Holds one page of UnlocksCountEntity records in data, a flag saying whether another page exists,
 * and the id of that next page. Equality, hashing and toString are value-based over all three
 * fields. The JsonClass annotation requests a generated adapter, which is
 * RestoreUnlocksCountsEntityJsonAdapter in this package.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import ab.Intrinsics;

import java.util.List;

import o8.JsonClass;

@JsonClass(generateAdapter = true)
public final class RestoreUnlocksCountsEntity {
    public final List<UnlocksCountEntity> data;
    public final boolean hasNextPage;
    public final long nextPageId;

    public RestoreUnlocksCountsEntity(boolean hasNextPage, long nextPageId, List<UnlocksCountEntity> data) {
        this.hasNextPage = hasNextPage;
        this.nextPageId = nextPageId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreUnlocksCountsEntity)) {
            return false;
        }
        RestoreUnlocksCountsEntity restoreUnlocksCountsEntity = (RestoreUnlocksCountsEntity) obj;
        if (this.hasNextPage != restoreUnlocksCountsEntity.hasNextPage) {
            return false;
        }
        if (this.nextPageId != restoreUnlocksCountsEntity.nextPageId) {
            return false;
        }
        return Intrinsics.areEqual(this.data, restoreUnlocksCountsEntity.data);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the standard Boolean hash values, and the shift-xor folds the long
        // into an int. For hasNextPage true and nextPageId 5, (1231 * 31 + 5) * 31 = 1183146, and
        // data.hashCode() is then added.
        int flagHash = this.hasNextPage ? 1231 : 1237;
        long pageId = this.nextPageId;
        return this.data.hashCode() + ((((flagHash * 31) + ((int) (pageId ^ (pageId >>> 32)))) * 31));
    }

    @Override
    public final String toString() {
        return "RestoreUnlocksCountsEntity(hasNextPage=" + this.hasNextPage + ", nextPageId=" + this.nextPageId + ", data=" + this.data + ")";
    }
}
