/*
 * Reads and writes UpdateUserInfoRequest as a JSON object with three required keys: gender and
 * agreeType as strings, and yearOfBirth as an integer. fromJson keeps one nullable local per key
 * so that a missing key can be told apart from a value, and it throws on a JSON null. After the
 * object closes, it reports the first missing key in constructor order. toJson boxes the int year
 * for the integer adapter and writes the keys in a fixed order.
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

public final class UpdateUserInfoRequestJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;

    public UpdateUserInfoRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0, 1 and 2 correspond to gender, yearOfBirth and agreeType, matching the
        // branches in fromJson.
        this.options = JsonReader.Options.of("gender", "yearOfBirth", "agreeType");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "gender");
        // Integer.TYPE requests Moshi's adapter for the primitive int, yet the year is still read
        // into a boxed Integer local so that null can mark a missing key.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "yearOfBirth");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        Integer num = null;
        String str2 = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Unknown name: skip it together with its value
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                str = (String) this.stringAdapter.fromJson(reader);
                if (str == null) {
                    throw Util.unexpectedNull("gender", "gender", reader);
                }
            } else if (index == 1) {
                // A repeated key overwrites the earlier value, so the last yearOfBirth in the
                // object is the one used.
                num = (Integer) this.intAdapter.fromJson(reader);
                // This check ensures num is non-null before it is unboxed into the constructor's
                // int parameter.
                if (num == null) {
                    throw Util.unexpectedNull("yearOfBirth", "yearOfBirth", reader);
                }
            } else if (index == 2 && (str2 = (String) this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("agreeType", "agreeType", reader);
            }
        }
        reader.endObject();
        // Checks run in the order gender, then yearOfBirth, then agreeType, and only the first
        // missing key is reported.
        if (str == null) {
            throw Util.missingProperty("gender", "gender", reader);
        } else if (num == null) {
            throw Util.missingProperty("yearOfBirth", "yearOfBirth", reader);
        } else if (str2 != null) {
            // num is unboxed to int here; the null checks above guarantee the unboxing cannot
            // throw.
            return new UpdateUserInfoRequest(str, num, str2);
        } else {
            throw Util.missingProperty("agreeType", "agreeType", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        UpdateUserInfoRequest updateUserInfoRequest = (UpdateUserInfoRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (updateUserInfoRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("gender");
        this.stringAdapter.toJson(writer, updateUserInfoRequest.gender);
        writer.name("yearOfBirth");
        // The primitive year is boxed because the adapter's toJson takes an Object.
        this.intAdapter.toJson(writer, Integer.valueOf(updateUserInfoRequest.yearOfBirth));
        writer.name("agreeType");
        this.stringAdapter.toJson(writer, updateUserInfoRequest.agreeType);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return SizedStrings.build(43, "GeneratedJsonAdapter(UpdateUserInfoRequest)", "toString(...)");
    }
}
