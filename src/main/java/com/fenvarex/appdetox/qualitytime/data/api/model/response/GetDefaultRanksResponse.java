/*
 * Immutable holder for a default-ranks reply that carries a list in data, with value equality and
 * hashing over code, message, additionalData, data and extras.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import androidx.compose.runtime.b_2;

import java.util.List;

import o8.n_2;

import r9.c_2;

@n_2(generateAdapter = true)
public final class GetDefaultRanksResponse implements c_2 {
    public final int code;
    public final String message;
    public final String additionalData;
    public final List data;
    public final Object extras;

    /**
     * Parameters follow the field order, and none is checked, so message, additionalData, data and
     * extras may each be null.
     */
    public GetDefaultRanksResponse(
        int code,
        String message,
        String additionalData,
        List data,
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
        return b_2.u(new StringBuilder("GetDefaultRanksResponse(code=").append(code).append(", message=").append(message)
                .append(", additionalData=").append(additionalData).append(", data=").append(data).append(", extras="), extras, ")");
    }

    /**
     * Equal only to another GetDefaultRanksResponse with the same code whose message,
     * additionalData, data and extras each pass u7_2.d against this one's.
     */
    @Override
    public final boolean equals(Object other) {
        if (this==other) {
            return true;
        }
        if (!(other instanceof GetDefaultRanksResponse)) {
            return false;
        }
        GetDefaultRanksResponse that = (GetDefaultRanksResponse) other;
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
        int result = code;
        result = result*31 + (message==null ? 0 : message.hashCode());
        result = result*31 + (additionalData==null ? 0 : additionalData.hashCode());
        // b_2.m is given data, the running total times 31, and 31. The hash of extras is then
        // added without a further multiply, with null extras adding 0.
        result = b_2.m(data, result*31, 31);
        result = result + (extras==null ? 0 : extras.hashCode());
        return result;
    }
}
