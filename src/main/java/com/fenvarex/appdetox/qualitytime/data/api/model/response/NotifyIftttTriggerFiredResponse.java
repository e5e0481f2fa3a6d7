/*
 * Immutable value object for a reply whose data is a single boolean, together with an integer
 * code, optional message and additionalData strings, and an untyped extras value. The @JsonClass
 * annotation marks it for a Moshi adapter. equals, hashCode and toString all cover the same five
 * fields, so two replies with equal content compare equal and hash the same.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import androidx.compose.runtime.ToStringUtils;

import apimodel.ApiResponse;

import checks.NullCheckUtils;

import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class NotifyIftttTriggerFiredResponse implements ApiResponse {
    public final String additionalData;
    public final boolean data;
    public final Object extras;
    public final String message;
    public final int code;

    /**
     * The parameter order differs from the field order: extras comes second and data last.
     * Callers, including the JSON adapter, must pass their arguments in this order.
     */
    public NotifyIftttTriggerFiredResponse(int code, Object extras, String message, String additionalData, boolean data) {
        this.code = code;
        this.message = message;
        this.additionalData = additionalData;
        this.data = data;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NotifyIftttTriggerFiredResponse(code=");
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
        // Uses the usual multiply-by-31 fold over code, message, additionalData, data and extras,
        // with a null string or null extras counting as 0. Example: code 1, data true, everything
        // else null gives 31, then 961, then 29791, then (29791 + 1231) * 31 = 961682.
        int result = this.code * 31;
        String message = this.message;
        int messageHash = (result + (message == null ? 0 : message.hashCode())) * 31;
        String additionalData = this.additionalData;
        int additionalDataHash = (messageHash + (additionalData == null ? 0 : additionalData.hashCode())) * 31;
        boolean data = this.data;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the boolean
        // hashes the same as it would when boxed.
        int dataHash = (additionalDataHash + (data ? 1231 : 1237)) * 31;
        Object extras = this.extras;
        return dataHash + (extras != null ? extras.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotifyIftttTriggerFiredResponse)) {
            return false;
        }
        NotifyIftttTriggerFiredResponse notifyIftttTriggerFiredResponse = (NotifyIftttTriggerFiredResponse) other;
        // The primitive fields code and data are compared with !=. The reference fields go through
        // areEqual.
        if (this.code != notifyIftttTriggerFiredResponse.code) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.message, notifyIftttTriggerFiredResponse.message)) {
            return false;
        }
        if (!NullCheckUtils.areEqual(this.additionalData, notifyIftttTriggerFiredResponse.additionalData)) {
            return false;
        }
        if (this.data != notifyIftttTriggerFiredResponse.data) {
            return false;
        }
        return NullCheckUtils.areEqual(this.extras, notifyIftttTriggerFiredResponse.extras);
    }
}
