package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.squareup.moshi.JsonClass;

import r9.c_2;

/**
 * Code is primitive, and the adapter never builds this with null data. message, additionalData and
 * extras may be null.
 */
@JsonClass(generateAdapter = true)
public final class GetCommandsResponse implements c_2 {
    public final int code;
    public final String message;
    public final String additionalData;
    public final List data;
    public final Object extras;

    public GetCommandsResponse(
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
        return new StringBuilder("GetCommandsResponse(code=").append(code).append(", message=").append(message)
                .append(", additionalData=").append(additionalData).append(", data=").append(data).append(", extras=").append(extras).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other) {
            return true;
        }
        if (!(other instanceof GetCommandsResponse)) {
            return false;
        }
        GetCommandsResponse that = (GetCommandsResponse) other;
        // Fields are compared in the same order hashCode mixes them, so equal objects produce
        // equal hashes.
        if (this.code!=that.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalData, that.additionalData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extras, that.extras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every step uses the 31 multiplier, except that extras is added after the data step
        // without another multiply.
        int result = code;
        result = result*31 + (message==null ? 0 : message.hashCode());
        result = result*31 + (additionalData==null ? 0 : additionalData.hashCode());
        result = (result*31 + (data == null ? 0 : data.hashCode())) * 31;
        result = result + (extras==null ? 0 : extras.hashCode());
        return result;
    }
}
