/*
 * Maps UpdateUserAdIdRequest to and from a JSON object with one required, non-null "advertisingId"
 * string key. fromJson skips every other key, keeps the last advertisingId it sees, and throws if
 * the value is JSON null or the key never appears. toJson writes only that key.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import textsupport.SizedStrings;

public final class UpdateUserAdIdRequestJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public UpdateUserAdIdRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("advertisingId");
        // Obtained once in the constructor and shared by fromJson and toJson.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "advertisingId");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Unknown name: skip it together with its value
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (str = (String) this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("advertisingId", "advertisingId", reader);
            }
        }
        reader.endObject();
        // For the input {}, str is still null at this point, so missingProperty is thrown instead
        // of building the request.
        if (str != null) {
            return new UpdateUserAdIdRequest(str);
        }
        throw Util.missingProperty("advertisingId", "advertisingId", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        UpdateUserAdIdRequest updateUserAdIdRequest = (UpdateUserAdIdRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (updateUserAdIdRequest == null) {
            // A null request is rejected here rather than being written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("advertisingId");
        this.stringAdapter.toJson(writer, updateUserAdIdRequest.advertisingId);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return SizedStrings.build(43, "GeneratedJsonAdapter(UpdateUserAdIdRequest)", "toString(...)");
    }
}
