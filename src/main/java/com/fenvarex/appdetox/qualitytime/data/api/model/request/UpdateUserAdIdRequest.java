/*
 * Immutable wrapper around a single required advertisingId string, from which equality, hash and
 * text form are all derived.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import stringsupport.StringBuilderSupport;

@JsonClass(generateAdapter = true)
public final class UpdateUserAdIdRequest {
    public final String advertisingId;

    public UpdateUserAdIdRequest(String advertisingId) {
        // A null advertisingId throws here, which lets hashCode and toString use the field without
        // a null test.
        Intrinsics.checkNotNullParameter(advertisingId, "advertisingId");
        this.advertisingId = advertisingId;
    }

    @Override
    public final int hashCode() {
        // Returns the string's own hash, so an instance hashes the same as its advertisingId.
        return this.advertisingId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateUserAdIdRequest(advertisingId=");
        return StringBuilderSupport.appendAndFinish(builder, this.advertisingId, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateUserAdIdRequest)) {
            return false;
        }
        UpdateUserAdIdRequest other = (UpdateUserAdIdRequest) o;
        // Two instances are equal exactly when their advertisingId strings are equal.
        return Intrinsics.areEqual(this.advertisingId, other.advertisingId);
    }
}
