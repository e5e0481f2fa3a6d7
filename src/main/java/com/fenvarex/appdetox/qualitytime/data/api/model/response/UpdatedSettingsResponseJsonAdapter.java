package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.fenvarex.appdetox.qualitytime.data.entity.ModificationFlagsEntity;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import java.io.IOException;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

/**
 * Reads and writes UpdatedSettingsResponse as a JSON object. The code and data keys are required.
 * The message, additionalData and extras keys may be absent or null.
 */
public final class UpdatedSettingsResponseJsonAdapter extends JsonAdapter {

    public final JsonAdapter anyAdapter;

    public final JsonAdapter intAdapter;

    public final JsonAdapter modificationFlagsEntityAdapter;

    public final Options options;

    public final JsonAdapter stringAdapter;

    public UpdatedSettingsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The key order fixes the indexes handled in fromJson: 0 code, 1 message, 2 additionalData, 3
        // data, 4 extras. Reordering keys means changing the index checks as well.
        this.options = Options.of("code", "message", "additionalData", "data", "extras");
        Class cls = Integer.TYPE;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(cls, noAnnotations, "code");
        // One String adapter serves both message and additionalData.
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "message");
        this.modificationFlagsEntityAdapter = moshi.adapter(ModificationFlagsEntity.class, noAnnotations, "data");
        this.anyAdapter = moshi.adapter(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer code = null;
        String message = null;
        String additionalData = null;
        ModificationFlagsEntity data = null;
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
                                data = (ModificationFlagsEntity) this.modificationFlagsEntityAdapter.fromJson(reader);
                                // An explicit null for data fails here, while the object is still
                                // being read.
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
        // After the loop, a null code can only mean the key never appeared, because an explicit
        // null already threw inside the loop. Code is checked before data, so a body missing both
        // reports code.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int codeValue = code.intValue();
        if (data != null) {
            return new UpdatedSettingsResponse(codeValue, message, additionalData, data, extras);
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        UpdatedSettingsResponse response = (UpdatedSettingsResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response is refused rather than written.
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
        this.modificationFlagsEntityAdapter.toJson(writer, response.data);
        writer.name("extras");
        this.anyAdapter.toJson(writer, response.extras);
        writer.endObject();
    }

    @Override
    public final String toString() {
        // 45 is the length of the literal: 21 for "GeneratedJsonAdapter(", 23 for the class name
        // and 1 for ")".
        return new StringBuilder(45).append("GeneratedJsonAdapter(UpdatedSettingsResponse)").toString();
    }
}
