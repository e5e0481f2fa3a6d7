package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.fenvarex.appdetox.qualitytime.data.entity.DeviceActivationEntity;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import java.io.IOException;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

/**
 * Maps DeviceActivationResponse to and from JSON. Code is the only required name; data may be
 * absent or null.
 */
public final class DeviceActivationResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter dataAdapter;
    public final JsonAdapter extrasAdapter;
    public final JsonAdapter intAdapter;
    public final Options options;
    public final JsonAdapter stringAdapter;

    public DeviceActivationResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index branches in fromJson follow this order, from 0 for code up to 4 for extras.
        this.options = Options.of("code", "message", "additionalData", "data", "extras");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "code");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "message");
        this.dataAdapter = moshi.adapter(DeviceActivationEntity.class, noAnnotations, "data");
        this.extrasAdapter = moshi.adapter(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer code = null;
        String message = null;
        String additionalData = null;
        DeviceActivationEntity deviceActivationEntity = null;
        Object extras = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        message = (String) this.stringAdapter.fromJson(reader);
                    } else if (index == 2) {
                        additionalData = (String) this.stringAdapter.fromJson(reader);
                    } else if (index == 3) {
                        deviceActivationEntity = (DeviceActivationEntity) this.dataAdapter.fromJson(reader);
                    } else if (index == 4) {
                        extras = this.extrasAdapter.fromJson(reader);
                    }
                } else {
                    // A code that is present but null fails at once rather than after the object
                    // ends.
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
        // Every property is passed straight to the constructor. There is no default mask, so
        // absent properties stay null.
        reader.endObject();
        if (code != null) {
            return new DeviceActivationResponse(code.intValue(), message, additionalData, deviceActivationEntity, extras);
        }
        // Reached only when code never appeared.
        throw Util.missingProperty("code", "code", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        DeviceActivationResponse response = (DeviceActivationResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (response != null) {
            // Writes all five names in one fixed order, whatever was present on read.
            writer.beginObject();
            writer.name("code");
            this.intAdapter.toJson(writer, Integer.valueOf(response.code));
            writer.name("message");
            this.stringAdapter.toJson(writer, response.message);
            writer.name("additionalData");
            this.stringAdapter.toJson(writer, response.additionalData);
            writer.name("data");
            this.dataAdapter.toJson(writer, response.data);
            writer.name("extras");
            this.extrasAdapter.toJson(writer, response.extras);
            writer.endObject();
            return;
        }
        // A null value is rejected here rather than written.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 46 is the literal's length, 21 + 24 + 1.
        return new StringBuilder(46).append("GeneratedJsonAdapter(DeviceActivationResponse)").toString();
    }
}
