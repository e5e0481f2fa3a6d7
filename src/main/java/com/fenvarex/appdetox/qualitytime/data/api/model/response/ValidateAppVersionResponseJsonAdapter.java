package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.fenvarex.appdetox.qualitytime.data.entity.AppVersionValidationInfoEntity;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import java.io.IOException;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

/**
 * Reads and writes ValidateAppVersionResponse. The code and data keys are required, and the other
 * three may be absent or null.
 */
public final class ValidateAppVersionResponseJsonAdapter extends JsonAdapter {

    public final JsonAdapter appVersionValidationInfoEntityAdapter;

    public final JsonAdapter anyAdapter;

    public final JsonAdapter intAdapter;

    public final Options options;

    public final JsonAdapter stringAdapter;

    public ValidateAppVersionResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The key order fixes the indexes: 0 code, 1 message, 2 additionalData, 3 data, 4 extras.
        // The if-chain in fromJson depends on it.
        this.options = Options.of("code", "message", "additionalData", "data", "extras");
        Class cls = Integer.TYPE;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(cls, noAnnotations, "code");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "message");
        this.appVersionValidationInfoEntityAdapter = moshi.adapter(AppVersionValidationInfoEntity.class, noAnnotations, "data");
        this.anyAdapter = moshi.adapter(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer code = null;
        String message = null;
        String additionalData = null;
        AppVersionValidationInfoEntity data = null;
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
                                data = (AppVersionValidationInfoEntity) this.appVersionValidationInfoEntityAdapter.fromJson(reader);
                                // An explicit null data fails at once rather than after the loop.
                                if (data == null) {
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
        // Code is checked before data, so a body missing both reports code.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int codeValue = code.intValue();
        // Data can be null here only when its key was absent, since an explicit null already threw
        // inside the loop.
        if (data != null) {
            return new ValidateAppVersionResponse(codeValue, message, additionalData, data, extras);
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ValidateAppVersionResponse response = (ValidateAppVersionResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused, and the message points to the wrapper for nullable values.
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Keys are written in the same fixed order as the options list.
        writer.name("code");
        this.intAdapter.toJson(writer, response.code);
        writer.name("message");
        this.stringAdapter.toJson(writer, response.message);
        writer.name("additionalData");
        this.stringAdapter.toJson(writer, response.additionalData);
        writer.name("data");
        this.appVersionValidationInfoEntityAdapter.toJson(writer, response.data);
        writer.name("extras");
        this.anyAdapter.toJson(writer, response.extras);
        writer.endObject();
    }

    @Override
    public final String toString() {
        // 48 is the literal's length: 21 for the prefix, 26 for the class name and 1 for ")".
        return new StringBuilder(48).append("GeneratedJsonAdapter(ValidateAppVersionResponse)").toString();
    }
}
