/*
 * Holds one decoded app-version validation response: an integer code, optional message and
 * additionalData strings, an AppVersionValidationInfoEntity payload and an untyped extras value.
 * Equality, hashing and the text form each cover all five fields. Its JSON adapter never builds an
 * instance with null data, and hashCode depends on that.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import androidx.compose.runtime.b_2;

import com.fenvarex.appdetox.qualitytime.data.entity.AppVersionValidationInfoEntity;

import o8.n_2;

import r9.c_2;

@n_2(generateAdapter = true)
public final class ValidateAppVersionResponse implements c_2 {
    public final String additionalData;
    public final int code;

    /**
     * Expected to be non-null: hashCode reads it without a guard, and the adapter's read path
     * rejects a missing or null data key.
     */
    public final AppVersionValidationInfoEntity data;

    public final Object extras;

    public final String message;

    public ValidateAppVersionResponse(int code, String message, String additionalData, AppVersionValidationInfoEntity data, Object extras) {
        this.code = code;
        this.message = message;
        this.additionalData = additionalData;
        this.data = data;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument needs no separate test.
        if (!(other instanceof ValidateAppVersionResponse)) {
            return false;
        }
        ValidateAppVersionResponse validateAppVersionResponse = (ValidateAppVersionResponse) other;
        return this.code == validateAppVersionResponse.code && u7_2.d(this.message, validateAppVersionResponse.message) && u7_2.d(this.additionalData, validateAppVersionResponse.additionalData) && u7_2.d(this.data, validateAppVersionResponse.data) && u7_2.d(this.extras, validateAppVersionResponse.extras);
    }

    @Override
    public final int hashCode() {
        int codeHash = Integer.hashCode(this.code) * 31;
        String message = this.message;
        int messageHash = (codeHash + (message == null ? 0 : message.hashCode())) * 31;
        String additionalData = this.additionalData;
        // Folds additionalData and then data into one expression with the same 31-multiplier
        // steps. For example, code 1 with only data set gives 923521 + 31 × data.hashCode().
        int dataHash = (this.data.hashCode() + ((messageHash + (additionalData == null ? 0 : additionalData.hashCode())) * 31)) * 31;
        Object extras = this.extras;
        return dataHash + (extras != null ? extras.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ValidateAppVersionResponse(code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", additionalData=");
        builder.append(this.additionalData);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", extras=");
        return b_2.u(builder, this.extras, ")");
    }
}
