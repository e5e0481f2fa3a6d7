/*
 * Immutable holder for a device-activation reply, which DeviceActivationResponseJsonAdapter builds
 * from JSON and writes back. It has value equality and hashing over all five fields.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import androidx.compose.runtime.b_2;

import com.fenvarex.appdetox.qualitytime.data.entity.DeviceActivationEntity;

import o8.n_2;

import r9.c_2;

@n_2(generateAdapter = true)
public final class DeviceActivationResponse implements c_2 {
    public final DeviceActivationEntity data;
    public final int code;
    public final String message;
    public final String additionalData;
    public final Object extras;

    /**
     * The parameter order is code, message, additionalData, data, extras, which differs from the
     * field declaration order. The adapter passes arguments in this order, so both must change
     * together. No argument is checked, so any of the references may be null.
     */
    public DeviceActivationResponse(
        int code,
        String message,
        String additionalData,
        DeviceActivationEntity data,
        Object extras
    ) {
        this.code = code;
        this.message = message;
        this.additionalData = additionalData;
        this.data = data;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order; the builder, extras and the closing ")" are
        // handed to b_2.u.
        return b_2.u(new StringBuilder("DeviceActivationResponse(code=").append(code).append(", message=").append(message)
                .append(", additionalData=").append(additionalData).append(", data=").append(data).append(", extras="), extras, ")");
    }

    /**
     * Equal only to another DeviceActivationResponse with the same code whose message,
     * additionalData, data and extras each pass u7_2.d against this one's.
     */
    @Override
    public final boolean equals(Object other) {
        if (this==other) {
            return true;
        }
        if (!(other instanceof DeviceActivationResponse)) {
            return false;
        }
        DeviceActivationResponse that = (DeviceActivationResponse) other;
        if (this.code!=that.code) {
            return false;
        }
        if (!u7_2.d(this.message, that.message)) {
            return false;
        }
        if (!u7_2.d(this.additionalData, that.additionalData)) {
            return false;
        }
        if (!u7_2.d(this.data, that.data)) {
            return false;
        }
        if (!u7_2.d(this.extras, that.extras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0. Example:
        // code 1 with all four references null gives 31^4 = 923521.
        int result = code;
        result = result*31 + (message==null ? 0 : message.hashCode());
        result = result*31 + (additionalData==null ? 0 : additionalData.hashCode());
        result = result*31 + (data==null ? 0 : data.hashCode());
        result = result*31 + (extras==null ? 0 : extras.hashCode());
        return result;
    }
}
