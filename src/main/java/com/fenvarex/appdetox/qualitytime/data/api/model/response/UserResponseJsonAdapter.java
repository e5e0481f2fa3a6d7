package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.fenvarex.appdetox.qualitytime.data.entity.UserEntity;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import java.io.IOException;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

/**
 * Reads and writes UserResponse. Only code is required; every other key may be absent or null.
 */
public final class UserResponseJsonAdapter extends JsonAdapter {

    public final JsonAdapter anyAdapter;

    public final JsonAdapter intAdapter;

    public final Options options;

    public final JsonAdapter stringAdapter;

    public final JsonAdapter userEntityAdapter;

    public UserResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The key order fixes the indexes handled in fromJson, from 0 for code through 4 for extras.
        // Changing it means changing the index checks too.
        this.options = Options.of("code", "message", "additionalData", "data", "extras");
        Class cls = Integer.TYPE;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(cls, noAnnotations, "code");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "message");
        this.userEntityAdapter = moshi.adapter(UserEntity.class, noAnnotations, "data");
        this.anyAdapter = moshi.adapter(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer code = null;
        String message = null;
        String additionalData = null;
        UserEntity data = null;
        Object extras = null;
        // If a key appears twice, the later value replaces the earlier one.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    extras = this.anyAdapter.fromJson(reader);
                                }
                            } else {
                                // There is no null check here, so a null or missing data yields a
                                // UserResponse whose data is null.
                                data = (UserEntity) this.userEntityAdapter.fromJson(reader);
                            }
                        } else {
                            additionalData = (String) this.stringAdapter.fromJson(reader);
                        }
                    } else {
                        message = (String) this.stringAdapter.fromJson(reader);
                    }
                } else {
                    // An explicit null code throws inside the loop, and an absent code throws
                    // after it.
                    code = (Integer) this.intAdapter.fromJson(reader);
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                }
            } else {
                // Unknown property: skip both its name and its value
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (code != null) {
            return new UserResponse(code.intValue(), message, additionalData, data, extras);
        }
        throw Util.missingProperty("code", "code", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        UserResponse response = (UserResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused here, and the message names the wrapper to use for nullable values.
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("code");
        this.intAdapter.toJson(writer, response.code);
        writer.name("message");
        this.stringAdapter.toJson(writer, response.message);
        writer.name("additionalData");
        this.stringAdapter.toJson(writer, response.additionalData);
        writer.name("data");
        this.userEntityAdapter.toJson(writer, response.data);
        writer.name("extras");
        this.anyAdapter.toJson(writer, response.extras);
        writer.endObject();
    }

    @Override
    public final String toString() {
        // 34 is the length of the literal: 21 for the prefix, 12 for "UserResponse" and 1 for ")".
        return new StringBuilder(34).append("GeneratedJsonAdapter(UserResponse)").toString();
    }
}
