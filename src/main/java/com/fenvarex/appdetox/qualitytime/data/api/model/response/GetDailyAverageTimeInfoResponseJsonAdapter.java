package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.fenvarex.appdetox.qualitytime.data.entity.DailyAverageTimeInfoEntity;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import java.io.IOException;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

/**
 * Maps GetDailyAverageTimeInfoResponse to and from JSON. Code and data are required, and neither
 * may be null.
 */
public final class GetDailyAverageTimeInfoResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter dataAdapter;
    public final JsonAdapter extrasAdapter;
    public final JsonAdapter intAdapter;
    public final Options options;
    public final JsonAdapter stringAdapter;

    public GetDailyAverageTimeInfoResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The indexes tested in fromJson follow this order, from 0 for code through 4 for extras.
        this.options = Options.of("code", "message", "additionalData", "data", "extras");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "code");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "message");
        this.dataAdapter = moshi.adapter(DailyAverageTimeInfoEntity.class, noAnnotations, "data");
        this.extrasAdapter = moshi.adapter(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer code = null;
        String message = null;
        String additionalData = null;
        DailyAverageTimeInfoEntity dailyAverageTimeInfoEntity = null;
        Object extras = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    extras = this.extrasAdapter.fromJson(reader);
                                }
                            } else {
                                // Rejects an explicit null here so the response never holds null
                                // data, which its hashCode would not tolerate.
                                dailyAverageTimeInfoEntity = (DailyAverageTimeInfoEntity) this.dataAdapter.fromJson(reader);
                                if (dailyAverageTimeInfoEntity == null) {
                                    throw Util.unexpectedNull("data_", "data", reader);
                                }
                            }
                        } else {
                            additionalData = (String) this.stringAdapter.fromJson(reader);
                        }
                    } else {
                        message = (String) this.stringAdapter.fromJson(reader);
                    }
                } else {
                    // A code that is present but null fails at once; an absent code is caught
                    // after the loop.
                    code = (Integer) this.intAdapter.fromJson(reader);
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Code is checked first, so a body lacking both names reports code, not data.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int intValue = code.intValue();
        // Absent data fails here. The entity is used exactly as read, with no defaults.
        if (dailyAverageTimeInfoEntity != null) {
            return new GetDailyAverageTimeInfoResponse(intValue, message, additionalData, dailyAverageTimeInfoEntity, extras);
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        GetDailyAverageTimeInfoResponse dailyAverageTimeInfoResponse = (GetDailyAverageTimeInfoResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A non-null value is written as one object with five names in fixed order; a null value
        // throws instead.
        if (dailyAverageTimeInfoResponse != null) {
            writer.beginObject();
            writer.name("code");
            this.intAdapter.toJson(writer, Integer.valueOf(dailyAverageTimeInfoResponse.code));
            writer.name("message");
            this.stringAdapter.toJson(writer, dailyAverageTimeInfoResponse.message);
            writer.name("additionalData");
            this.stringAdapter.toJson(writer, dailyAverageTimeInfoResponse.additionalData);
            writer.name("data");
            this.dataAdapter.toJson(writer, dailyAverageTimeInfoResponse.data);
            writer.name("extras");
            this.extrasAdapter.toJson(writer, dailyAverageTimeInfoResponse.extras);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 53 is the literal's length, 21 + 31 + 1.
        return new StringBuilder(53).append("GeneratedJsonAdapter(GetDailyAverageTimeInfoResponse)").toString();
    }
}
