package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Types;

import com.fenvarex.appdetox.qualitytime.data.entity.DeviceCommandEntity;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.List;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

/**
 * Maps GetCommandsResponse to and from JSON. Code and data are both required, and neither may be
 * null.
 */
public final class GetCommandsResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter dataAdapter;
    public final JsonAdapter extrasAdapter;
    public final JsonAdapter intAdapter;
    public final Options options;
    public final JsonAdapter stringAdapter;

    public GetCommandsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // fromJson tests indexes 0 to 4 in this order, so keep the two in step.
        this.options = Options.of("code", "message", "additionalData", "data", "extras");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "code");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "message");
        this.dataAdapter = moshi.adapter(Types.newParameterizedType(List.class, DeviceCommandEntity.class), noAnnotations, "data");
        this.extrasAdapter = moshi.adapter(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer code = null;
        String message = null;
        String additionalData = null;
        List<DeviceCommandEntity> list = null;
        Object extras = null;
        while  (reader.hasNext()) {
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
                                // An explicit null list fails at once; an absent list fails after
                                // the loop.
                                list = (List) this.dataAdapter.fromJson(reader);
                                if (list == null) {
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
                    // An explicit null code fails immediately instead of waiting for the end of
                    // the object.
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
        // Code is checked before data, so a body missing both names reports code.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int intValue = code.intValue();
        // Any non-null list is accepted, whatever its size.
        if (list != null) {
            return new GetCommandsResponse(intValue, message, additionalData, list, extras);
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        GetCommandsResponse commandsResponse = (GetCommandsResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (commandsResponse != null) {
            // Writes the five names in a fixed order, independent of the order they were read.
            writer.beginObject();
            writer.name("code");
            this.intAdapter.toJson(writer, Integer.valueOf(commandsResponse.code));
            writer.name("message");
            this.stringAdapter.toJson(writer, commandsResponse.message);
            writer.name("additionalData");
            this.stringAdapter.toJson(writer, commandsResponse.additionalData);
            writer.name("data");
            this.dataAdapter.toJson(writer, commandsResponse.data);
            writer.name("extras");
            this.extrasAdapter.toJson(writer, commandsResponse.extras);
            writer.endObject();
            return;
        }
        // A null value is rejected rather than written.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 41 is the literal's length, 21 + 19 + 1.
        return new StringBuilder(41).append("GeneratedJsonAdapter(GetCommandsResponse)").toString();
    }
}
