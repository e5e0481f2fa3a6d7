/*
 * Immutable value object for a reply carrying a ModificationFlagsEntity as its data, together with
 * an integer code, optional message and additionalData strings, and an untyped extras value. The
 * @JsonClass annotation marks it for a Moshi adapter. equals, hashCode and toString all use the
 * same five fields, so replies with equal content compare equal and hash the same.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import androidx.compose.runtime.ToStringUtils;

import apimodel.ApiResponse;

import checks.NullCheckUtils;

import com.fenvarex.appdetox.qualitytime.data.entity.ModificationFlagsEntity;

import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class UpdatedSettingsResponse implements ApiResponse {
    public final String additionalData;
    public final ModificationFlagsEntity data;
    public final Object extras;
    public final String message;
    public final int code;

    /**
     * The entity is stored as given, with no null check. Because hashCode calls data.hashCode()
     * unguarded, a null entity would make hashCode throw NullPointerException.
     */
    public UpdatedSettingsResponse(int code, String message, String additionalData, ModificationFlagsEntity modificationFlagsEntity, Object extras) {
        this.code = code;
        this.message = message;
        this.additionalData = additionalData;
        this.data = modificationFlagsEntity;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdatedSettingsResponse(code=");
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
        // Folds the fields with a multiplier of 31, treating a null message, additionalData or
        // extras as 0, but not data. Example: code 4, those three null, and data hashing to 1 give
        // 124, then 3844, then 119164, then (1 + 119164) * 31 = 3694115.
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
        if (!(other instanceof UpdatedSettingsResponse)) {
            return false;
        }
        UpdatedSettingsResponse updatedSettingsResponse = (UpdatedSettingsResponse) other;
        // code is compared as an int before the reference fields, which then go through areEqual
        // in declaration order.
        if (this.code != updatedSettingsResponse.code) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.message, updatedSettingsResponse.message)) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.additionalData, updatedSettingsResponse.additionalData)) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.data, updatedSettingsResponse.data)) {
            return false;
        }
        return NullCheckUtils.areEqual(this.extras, updatedSettingsResponse.extras);
    }
}
