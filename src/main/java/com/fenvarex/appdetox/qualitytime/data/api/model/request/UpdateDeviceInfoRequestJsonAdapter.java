/*
 * Reads and writes UpdateDeviceInfoRequest as a JSON object with four keys, each optional and
 * nullable. fromJson loops over the object's names and uses the options table to turn each name
 * into an index. It stores each value in a local that starts as null, then builds the request from
 * whatever was seen once the object closes. toJson writes all four keys in a fixed order and
 * passes null field values straight to the adapters. One string adapter and one boxed-integer
 * adapter are shared between the two string fields and the two integer fields.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import textsupport.SizedStrings;

public final class UpdateDeviceInfoRequestJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;

    public UpdateDeviceInfoRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the indices 0 to 3 that the branches in fromJson test.
        this.options = JsonReader.Options.of("serviceRegistrationId", "appVersionCode", "appVersionName", "androidVersion");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "serviceRegistrationId");
        // The boxed Integer.class adapter is used, so a JSON null reads back as null instead of
        // raising an error.
        this.intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "appVersionCode");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        Integer num = null;
        String str2 = null;
        Integer num2 = null;
        // No key is required: the input {} yields a request with all four fields null, and a
        // repeated key keeps its last value.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Unknown name: skip it together with its value
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                str = (String) this.stringAdapter.fromJson(reader);
            } else if (index == 1) {
                num = (Integer) this.intAdapter.fromJson(reader);
            } else if (index == 2) {
                str2 = (String) this.stringAdapter.fromJson(reader);
            } else if (index == 3) {
                num2 = (Integer) this.intAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // Locals map in order to serviceRegistrationId, appVersionCode, appVersionName and
        // androidVersion; any of them may still be null here.
        return new UpdateDeviceInfoRequest(str, num, str2, num2);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        UpdateDeviceInfoRequest updateDeviceInfoRequest = (UpdateDeviceInfoRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (updateDeviceInfoRequest == null) {
            // Only the request object must be non-null; its fields may be null and are handed to
            // the adapters unchanged.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("serviceRegistrationId");
        this.stringAdapter.toJson(writer, updateDeviceInfoRequest.serviceRegistrationId);
        writer.name("appVersionCode");
        this.intAdapter.toJson(writer, updateDeviceInfoRequest.appVersionCode);
        writer.name("appVersionName");
        this.stringAdapter.toJson(writer, updateDeviceInfoRequest.appVersionName);
        writer.name("androidVersion");
        this.intAdapter.toJson(writer, updateDeviceInfoRequest.androidVersion);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return SizedStrings.build(45, "GeneratedJsonAdapter(UpdateDeviceInfoRequest)", "toString(...)");
    }
}
