/*
 * Converts a JSON object to and from a RestoreReportsResponse. The constructor gets Moshi
 * delegates for int, String, RestoreReportsEntity and untyped values. fromJson accepts the five
 * known keys in any order, skips others, and builds the response only after the object closes,
 * requiring a non-null code and data. toJson writes all five keys in a fixed order through the
 * same delegates.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import checks.NullCheckUtils;

import collections.EmptySet;

import com.fenvarex.appdetox.qualitytime.data.entity.RestoreReportsEntity;

import java.io.IOException;

import jsonoptions.Options;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiutil.Util;

import strings.StringDecoder;

public final class RestoreReportsResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter dataAdapter;
    public final JsonAdapter extrasAdapter;
    public final JsonAdapter intAdapter;
    /**
     * selectName returns each key's position in this list, which the nested checks in fromJson
     * depend on: code 0, message 1, additionalData 2, data 3, extras 4.
     */
    public final Options options = Options.of("code", "message", "additionalData", "data", "extras");
    public final JsonAdapter stringAdapter;

    public RestoreReportsResponseJsonAdapter(Moshi moshi) {
        NullCheckUtils.checkNotNullParameter(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "code");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        // The nested data object is decoded by whatever adapter Moshi supplies for
        // RestoreReportsEntity.
        this.dataAdapter = moshi.adapter(RestoreReportsEntity.class, EmptySet.INSTANCE, "data");
        // Object.class gives an untyped adapter, so extras may hold any JSON value, including
        // null.
        this.extrasAdapter = moshi.adapter(Object.class, EmptySet.INSTANCE, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        NullCheckUtils.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A local left null means its key was never seen. For code and data this decides whether
        // the build after the loop succeeds.
        Integer code = null;
        String message = null;
        String additionalData = null;
        RestoreReportsEntity restoreReportsEntity = null;
        Object extras = null;
        while (reader.hasNext()) {
            // Example: {"message":"ok","code":1,"data":{...}} gives 1, 0 and then 3.
            // additionalData and extras stay null and the response is built.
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
                                RestoreReportsEntity entity = (RestoreReportsEntity) this.dataAdapter.fromJson(reader);
                                if (entity == null) {
                                    // A JSON null for data throws unexpectedNull, which is
                                    // distinct from the missingProperty error for an absent data
                                    // key.
                                    throw Util.unexpectedNull("data_", "data", reader);
                                }
                                restoreReportsEntity = entity;
                            }
                        } else {
                            additionalData = (String) this.stringAdapter.fromJson(reader);
                        }
                    } else {
                        message = (String) this.stringAdapter.fromJson(reader);
                    }
                } else {
                    Integer num = (Integer) this.intAdapter.fromJson(reader);
                    if (num == null) {
                        // A JSON null for code is rejected the same way, since code is a primitive
                        // int in the response.
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                    code = Integer.valueOf(num.intValue());
                }
            } else {
                // An unknown key has its value skipped as well, so nested objects under that key
                // do not desynchronise the reader.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // code is checked before data, so when both are missing the error names code.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int codeValue = code.intValue();
        if (restoreReportsEntity != null) {
            return new RestoreReportsResponse(codeValue, message, additionalData, restoreReportsEntity, extras);
        }
        // Reached only if no data key was present in the object.
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        RestoreReportsResponse restoreReportsResponse = (RestoreReportsResponse) value;
        NullCheckUtils.checkNotNullParameter(jsonWriter, "writer");
        // Writing a null response throws instead of producing JSON null.
        if (restoreReportsResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as the options list, whether or not message,
        // additionalData or extras are null.
        jsonWriter.beginObject();
        jsonWriter.name("code");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(restoreReportsResponse.code));
        jsonWriter.name("message");
        this.stringAdapter.toJson(jsonWriter, restoreReportsResponse.message);
        jsonWriter.name("additionalData");
        this.stringAdapter.toJson(jsonWriter, restoreReportsResponse.additionalData);
        jsonWriter.name("data");
        this.dataAdapter.toJson(jsonWriter, restoreReportsResponse.data);
        jsonWriter.name("extras");
        this.extrasAdapter.toJson(jsonWriter, restoreReportsResponse.extras);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(44, "GeneratedJsonAdapter(RestoreReportsResponse)", "toString(...)");
    }
}
