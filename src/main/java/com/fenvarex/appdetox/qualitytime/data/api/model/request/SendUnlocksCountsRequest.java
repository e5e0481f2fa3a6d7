/*
 * Immutable wrapper around a list of UnlocksCountEntity records. Equality and hash delegate to the
 * list, so both the order of elements and their equality matter.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonClass;
import com.fenvarex.appdetox.qualitytime.data.entity.UnlocksCountEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SendUnlocksCountsRequest {

    public final List<UnlocksCountEntity> unlocksCounts;

    /**
     * The list is stored without a null check. With a null list, equals still works through
     * areEqual, but hashCode throws NullPointerException.
     */
    public SendUnlocksCountsRequest(List<UnlocksCountEntity> unlocksCounts) {
        this.unlocksCounts = unlocksCounts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendUnlocksCountsRequest)) {
            return false;
        }
        SendUnlocksCountsRequest request = (SendUnlocksCountsRequest) o;
        if (!Intrinsics.areEqual(unlocksCounts, request.unlocksCounts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return unlocksCounts.hashCode();
    }

    @Override
    public final String toString() {
        return "SendUnlocksCountsRequest(unlocksCounts=" + unlocksCounts + ")";
    }
}
