/*
 * Immutable holder for a daily-average-time reply, built by
 * GetDailyAverageTimeInfoResponseJsonAdapter, with value equality and hashing over all five
 * fields.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import androidx.compose.runtime.b_2;

import com.fenvarex.appdetox.qualitytime.data.entity.DailyAverageTimeInfoEntity;

import o8.n_2;

import r9.c_2;

@n_2(generateAdapter = true)
public final class GetDailyAverageTimeInfoResponse implements c_2 {
    public final int code;
    public final String message;
    public final String additionalData;
    public final DailyAverageTimeInfoEntity data;
    public final Object extras;

    /**
     * Parameter order matches the field order and the adapter's call. The adapter always supplies
     * a non-null data, which hashCode depends on.
     */
    public GetDailyAverageTimeInfoResponse(
        int code,
        String message,
        String additionalData,
        DailyAverageTimeInfoEntity data,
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
        return b_2.u(new StringBuilder("GetDailyAverageTimeInfoResponse(code=").append(code).append(", message=").append(message)
                .append(", additionalData=").append(additionalData).append(", data=").append(data).append(", extras="), extras, ")");
    }

    /**
     * Equal only to another GetDailyAverageTimeInfoResponse with the same code whose message,
     * additionalData, data and extras each pass u7_2.d against this one's.
     */
    @Override
    public final boolean equals(Object other) {
        if (this==other) {
            return true;
        }
        if (!(other instanceof GetDailyAverageTimeInfoResponse)) {
            return false;
        }
        GetDailyAverageTimeInfoResponse that = (GetDailyAverageTimeInfoResponse) other;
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
        // Unlike the other fields, data is hashed without a null check, so hashCode needs a
        // non-null data. Example: code 2 with every field but data null gives (2*961 + h)*31,
        // where h is data's hash.
        result = result*31 + data.hashCode();
        result = result*31 + (extras==null ? 0 : extras.hashCode());
        return result;
    }
}
