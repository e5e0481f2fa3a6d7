/*
 * Converts a JSON object to and from a RestoreUnlocksCountsResponse. The constructor gets Moshi
 * delegates for int, String, RestoreUnlocksCountsEntity and untyped values. fromJson reads the
 * five known keys in any order into locals and skips unknown keys. Once the object closes, it
 * builds the response, requiring a non-null code and data. toJson emits the same five keys in a
 * fixed order using the same delegates.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import checks.NullCheckUtils;

import collections.EmptySet;

import com.fenvarex.appdetox.qualitytime.data.entity.RestoreUnlocksCountsEntity;

import java.io.IOException;

import jsonoptions.Options;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiutil.Util;

import strings.StringDecoder;

public final class RestoreUnlocksCountsResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter dataAdapter;
    public final JsonAdapter extrasAdapter;
    public final JsonAdapter intAdapter;
    /**
     * The order of this list fixes the indices the nested checks in fromJson test for: code 0,
     * message 1, additionalData 2, data 3, extras 4. Adding or moving a key means changing those
     * checks too.
     */
    public final Options options = Options.of("code", "message", "additionalData", "data", "extras");
    public final JsonAdapter stringAdapter;

    public RestoreUnlocksCountsResponseJsonAdapter(Moshi moshi) {
        NullCheckUtils.checkNotNullParameter(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "code");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        // The nested data object goes through the adapter Moshi supplies for
        // RestoreUnlocksCountsEntity, so its own field rules apply there.
        this.dataAdapter = moshi.adapter(RestoreUnlocksCountsEntity.class, EmptySet.INSTANCE, "data");
        // The untyped adapter lets extras carry any JSON value, including null, without a fixed
        // type.
        this.extrasAdapter = moshi.adapter(Object.class, EmptySet.INSTANCE, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        NullCheckUtils.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local starts as null to mark an unseen key. Only code and data are checked after
        // the loop, so the other three may stay null.
        Integer code = null;
        String message = null;
        String additionalData = null;
        RestoreUnlocksCountsEntity restoreUnlocksCountsEntity = null;
        Object extras = null;
        while (reader.hasNext()) {
            // Example: {"extras":[1],"code":5,"data":{...},"x":true} gives 4, then 0, then 3, then
            // -1 for x. The result has extras [1] and null strings.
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
                                RestoreUnlocksCountsEntity entity = (RestoreUnlocksCountsEntity) this.dataAdapter.fromJson(reader);
                                if (entity == null) {
                                    // An explicit JSON null under data fails immediately through
                                    // unexpectedNull, separately from the missingProperty error
                                    // for an absent key.
                                    throw Util.unexpectedNull("data_", "data", reader);
                                }
                                restoreUnlocksCountsEntity = entity;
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
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                    code = Integer.valueOf(num.intValue());
                }
            } else {
                // Skipping the value along with the unknown name keeps the reader at the start of
                // the next key, even if that value is a nested object or array.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // code is tested first, so a body lacking both required keys reports code.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int codeValue = code.intValue();
        if (restoreUnlocksCountsEntity != null) {
            return new RestoreUnlocksCountsResponse(codeValue, message, additionalData, restoreUnlocksCountsEntity, extras);
        }
        // Only an absent data key reaches here, because a null value already failed in the loop.
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        RestoreUnlocksCountsResponse restoreUnlocksCountsResponse = (RestoreUnlocksCountsResponse) value;
        NullCheckUtils.checkNotNullParameter(jsonWriter, "writer");
        // A null response is refused rather than written as JSON null.
        if (restoreUnlocksCountsResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All five keys are always written, in the options order, with null message,
        // additionalData or extras passed to their delegates as they are.
        jsonWriter.beginObject();
        jsonWriter.name("code");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(restoreUnlocksCountsResponse.code));
        jsonWriter.name("message");
        this.stringAdapter.toJson(jsonWriter, restoreUnlocksCountsResponse.message);
        jsonWriter.name("additionalData");
        this.stringAdapter.toJson(jsonWriter, restoreUnlocksCountsResponse.additionalData);
        jsonWriter.name("data");
        this.dataAdapter.toJson(jsonWriter, restoreUnlocksCountsResponse.data);
        jsonWriter.name("extras");
        this.extrasAdapter.toJson(jsonWriter, restoreUnlocksCountsResponse.extras);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(50, "GeneratedJsonAdapter(RestoreUnlocksCountsResponse)", "toString(...)");
    }
}
