/*
 * Immutable value object for a reply carrying a RestoreReportsEntity as its data, together with an
 * integer code, optional message and additionalData strings, and an untyped extras value. The
 * @JsonClass annotation marks it for a Moshi adapter. equals, hashCode and toString all use the
 * same five fields, so replies with equal content compare equal and hash the same.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import androidx.compose.runtime.ToStringUtils;

import apimodel.ApiResponse;

import checks.NullCheckUtils;

import com.fenvarex.appdetox.qualitytime.data.entity.RestoreReportsEntity;

import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RestoreReportsResponse implements ApiResponse {
    public final String additionalData;
    public final RestoreReportsEntity data;
    public final Object extras;
    public final String message;
    public final int code;

    /**
     * The entity is stored without a null check. hashCode calls data.hashCode() directly, so it
     * throws NullPointerException when data is null, and callers must pass a non-null entity.
     */
    public RestoreReportsResponse(int code, String message, String additionalData, RestoreReportsEntity restoreReportsEntity, Object extras) {
        this.code = code;
        this.message = message;
        this.additionalData = additionalData;
        this.data = restoreReportsEntity;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RestoreReportsResponse(code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", additionalData=");
        builder.append(this.additionalData);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", extras=");
        return ToStringUtils.finish(builder, this.extras, ")");
    }

    @Override
    public final int hashCode() {
        // Folds code, message, additionalData, data and extras with a multiplier of 31. Only data
        // has no null guard. Example: code 2, null strings and extras, and data hashing to 5 give
        // 62, then 1922, then 59582, then (5 + 59582) * 31 = 1847197.
        int result = this.code * 31;
        String message = this.message;
        int messageHash = (result + (message == null ? 0 : message.hashCode())) * 31;
        String additionalData = this.additionalData;
        int dataHash = (this.data.hashCode() + ((messageHash + (additionalData == null ? 0 : additionalData.hashCode())) * 31)) * 31;
        Object extras = this.extras;
        return dataHash + (extras != null ? extras.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestoreReportsResponse)) {
            return false;
        }
        RestoreReportsResponse restoreReportsResponse = (RestoreReportsResponse) other;
        // code is compared as a primitive first, which is the cheapest check. The four reference
        // fields then go through areEqual in declaration order.
        if (this.code != restoreReportsResponse.code) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.message, restoreReportsResponse.message)) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.additionalData, restoreReportsResponse.additionalData)) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.data, restoreReportsResponse.data)) {
            return false;
        }
        return NullCheckUtils.areEqual(this.extras, restoreReportsResponse.extras);
    }
}
