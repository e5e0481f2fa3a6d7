/*
 * Holds one decoded user response: an integer code, optional message and additionalData strings, a
 * UserEntity payload and an untyped extras value. Equality, hashing and the text form each cover
 * all five fields. UserResponseJsonAdapter builds and writes this shape and, unlike the other
 * response adapters here, lets data be null.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import androidx.compose.runtime.b_2;

import com.fenvarex.appdetox.qualitytime.data.entity.UserEntity;

import o8.n_2;

import r9.c_2;

@n_2(generateAdapter = true)
public final class UserResponse implements c_2 {
    public final String additionalData;
    public final int code;

    /**
     * May be null, because the user adapter stores whatever its delegate returns for data and does
     * not require the key at all.
     */
    public final UserEntity data;

    public final Object extras;

    public final String message;

    public UserResponse(int code, String message, String additionalData, UserEntity data, Object extras) {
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
        // instanceof is false for a null argument, so null is unequal without a separate check.
        if (!(other instanceof UserResponse)) {
            return false;
        }
        UserResponse userResponse = (UserResponse) other;
        return this.code == userResponse.code && u7_2.d(this.message, userResponse.message) && u7_2.d(this.additionalData, userResponse.additionalData) && u7_2.d(this.data, userResponse.data) && u7_2.d(this.extras, userResponse.extras);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in which each null field adds 0. For code 1 with every other
        // field null, the result is 31 × 31 × 31 × 31 = 923521.
        int codeHash = Integer.hashCode(this.code) * 31;
        String message = this.message;
        int messageHash = (codeHash + (message == null ? 0 : message.hashCode())) * 31;
        String additionalData = this.additionalData;
        int additionalDataHash = (messageHash + (additionalData == null ? 0 : additionalData.hashCode())) * 31;
        UserEntity data = this.data;
        int dataHash = (additionalDataHash + (data == null ? 0 : data.hashCode())) * 31;
        Object extras = this.extras;
        return dataHash + (extras != null ? extras.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserResponse(code=");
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
