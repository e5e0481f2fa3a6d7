/*
 * Immutable value object for a reply carrying a RestoreUnlocksCountsEntity as its data, together
 * with an integer code, optional message and additionalData strings, and an untyped extras value.
 * The @JsonClass annotation marks it for a Moshi adapter. equals, hashCode and toString are all
 * built from the same five fields, so two instances with equal content compare equal and hash the
 * same.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import androidx.compose.runtime.ToStringUtils;

import apimodel.ApiResponse;

import checks.NullCheckUtils;

import com.fenvarex.appdetox.qualitytime.data.entity.RestoreUnlocksCountsEntity;

import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RestoreUnlocksCountsResponse implements ApiResponse {
    public final String additionalData;
    public final RestoreUnlocksCountsEntity data;
    public final Object extras;
    public final String message;
    public final int code;

    /**
     * Nothing here rejects a null entity, yet hashCode calls data.hashCode() without a guard.
     * Callers must pass a non-null entity or hashCode will throw NullPointerException.
     */
    public RestoreUnlocksCountsResponse(int code, String message, String additionalData, RestoreUnlocksCountsEntity restoreUnlocksCountsEntity, Object extras) {
        this.code = code;
        this.message = message;
        this.additionalData = additionalData;
        this.data = restoreUnlocksCountsEntity;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RestoreUnlocksCountsResponse(code=");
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
        // Multiply-by-31 fold over the five fields in declaration order, where a null message,
        // additionalData or extras adds 0. Example: code 3, those three null, and data hashing to
        // 7 give 93, then 2883, then 89373, then (7 + 89373) * 31 = 2770780.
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
        if (!(other instanceof RestoreUnlocksCountsResponse)) {
            return false;
        }
        RestoreUnlocksCountsResponse restoreUnlocksCountsResponse = (RestoreUnlocksCountsResponse) other;
        // The int code is compared directly. The four reference fields go through areEqual, and
        // the first mismatch returns false.
        if (this.code != restoreUnlocksCountsResponse.code) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.message, restoreUnlocksCountsResponse.message)) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.additionalData, restoreUnlocksCountsResponse.additionalData)) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.data, restoreUnlocksCountsResponse.data)) {
            return false;
        }
        return NullCheckUtils.areEqual(this.extras, restoreUnlocksCountsResponse.extras);
    }
}
