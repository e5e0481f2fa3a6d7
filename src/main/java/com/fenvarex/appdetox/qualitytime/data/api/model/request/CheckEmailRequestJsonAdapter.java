/*
 * Reads and writes CheckEmailRequest as a JSON object with one key, email. It uses a String
 * adapter obtained from the Moshi instance in the constructor. fromJson scans every key, keeps
 * only email, and then builds the request. toJson writes an object holding that single key.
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

public final class CheckEmailRequestJsonAdapter extends JsonAdapter<CheckEmailRequest> {
    public final JsonAdapter<String> stringAdapter;

    public final JsonReader.Options options;

    public CheckEmailRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("email");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "email");
    }

    @Override
    public String toString() {
        return Strings.build(39, "GeneratedJsonAdapter(CheckEmailRequest)", "toString(...)");
    }

    @Override
    public CheckEmailRequest fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String email = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // Keys outside the options table give -1 and are skipped together with their value.
            // Because the table holds only index 0, no other non-negative index can occur.
            if (index != -1) {
                // An explicit null email throws immediately. If the email key is repeated, the
                // last value is kept.
                if (index == 0 && (email = this.stringAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("email", "email", jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // An object with no email key, such as {}, reaches this point and fails with
        // missingProperty.
        if (email != null) {
            return new CheckEmailRequest(email);
        }
        throw Util.missingProperty("email", "email", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CheckEmailRequest checkEmailRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (checkEmailRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("email");
        this.stringAdapter.toJson(jsonWriter, checkEmailRequest.email);
        jsonWriter.endObject();
    }
}
