/*
 * Converts ChangePasswordRequest to and from a JSON object with the keys currentPassword and
 * newPassword. One String adapter, taken from the Moshi instance, is reused for both keys.
 * fromJson reads the keys in any order into locals, then checks that both are present and calls
 * the constructor. toJson always writes the two keys in a fixed order.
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

import strings.Strings;

public final class ChangePasswordRequestJsonAdapter extends JsonAdapter<ChangePasswordRequest> {
    public final JsonAdapter<String> stringAdapter;

    public final JsonReader.Options options;

    public ChangePasswordRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is currentPassword and index 1 is newPassword. selectName returns these
        // positions, so reordering the names here means swapping the branches in fromJson as well.
        this.options = JsonReader.Options.of("currentPassword", "newPassword");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "currentPassword");
    }

    @Override
    public String toString() {
        return Strings.build(43, "GeneratedJsonAdapter(ChangePasswordRequest)", "toString(...)");
    }

    @Override
    public ChangePasswordRequest fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String currentPassword = null;
        String newPassword = null;
        while (jsonReader.hasNext()) {
            // A result of -1 means the key is not in the options table. Its name and whole value
            // are skipped, so extra fields in the input are ignored. If a known key appears twice,
            // the later value replaces the earlier one.
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    // An explicit JSON null for either key fails here at once with unexpectedNull,
                    // before the end of the object is reached.
                    if (index == 1 && (newPassword = this.stringAdapter.fromJson(jsonReader)) == null) {
                        throw Util.unexpectedNull("newPassword", "newPassword", jsonReader);
                    }
                } else if ((currentPassword = this.stringAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("currentPassword", "currentPassword", jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Absent keys are detected only after endObject, and currentPassword is checked first. So
        // for {} the error names currentPassword, not newPassword.
        if (currentPassword == null) {
            throw Util.missingProperty("currentPassword", "currentPassword", jsonReader);
        }
        if (newPassword != null) {
            return new ChangePasswordRequest(currentPassword, newPassword);
        }
        throw Util.missingProperty("newPassword", "newPassword", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ChangePasswordRequest changePasswordRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null request is rejected rather than written as JSON null. A caller that needs null
        // output must wrap this adapter with Moshi's nullSafe.
        if (changePasswordRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("currentPassword");
        this.stringAdapter.toJson(jsonWriter, changePasswordRequest.currentPassword);
        jsonWriter.name("newPassword");
        this.stringAdapter.toJson(jsonWriter, changePasswordRequest.newPassword);
        jsonWriter.endObject();
    }
}
