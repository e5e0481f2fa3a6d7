/*
 * Converts a JSON object to and from a GetDefaultRanksResponse, using the five keys code, message,
 * additionalData, data and extras. The constructor gets one delegate adapter from Moshi for each
 * value type, and both fromJson and toJson send each key through the matching delegate. Reading
 * accepts the keys in any order and collects them into locals. The response is built only after
 * the object closes, and both code and a list under data are required. Writing always emits all
 * five keys in a fixed order.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import checks.NullCheckUtils;

import collections.EmptySet;

import com.fenvarex.appdetox.qualitytime.data.entity.DefaultRankEntity;

import java.io.IOException;
import java.util.List;

import jsonoptions.Options;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiutil.Util;

import strings.StringDecoder;

import typeutil.ListTypes;

public final class GetDefaultRanksResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter dataAdapter;
    public final JsonAdapter extrasAdapter;
    public final JsonAdapter intAdapter;
    /**
     * The position of each key here sets the index that selectName returns below: code 0, message
     * 1, additionalData 2, data 3, extras 4. Reordering this list without changing the branches
     * would put values into the wrong fields.
     */
    public final Options options = Options.of("code", "message", "additionalData", "data", "extras");
    public final JsonAdapter stringAdapter;

    public GetDefaultRanksResponseJsonAdapter(Moshi moshi) {
        NullCheckUtils.checkNotNullParameter(moshi, "moshi");
        // Integer.TYPE asks for the primitive int adapter. stringAdapter is shared by message and
        // additionalData, because both are plain strings.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "code");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        // data is read as a list of DefaultRankEntity, so each element goes through the adapter
        // Moshi supplies for that entity type.
        this.dataAdapter = moshi.adapter(ListTypes.listTypeOf(DefaultRankEntity.class), EmptySet.INSTANCE, "data");
        // Object.class asks for Moshi's untyped adapter, so extras holds whatever JSON value
        // arrives: a map, list, string, number, boolean or null.
        this.extrasAdapter = moshi.adapter(Object.class, EmptySet.INSTANCE, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        NullCheckUtils.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // These locals start as null and double as "seen" flags. code and data stay null until
        // their keys are read, which lets the checks after the loop tell an absent key from a
        // present one.
        Integer code = null;
        String message = null;
        String additionalData = null;
        List data = null;
        Object extras = null;
        while (reader.hasNext()) {
            // Example: for {"code":200,"foo":1,"data":[]} the loop gets 0, then -1 for foo, then
            // 3. message, additionalData and extras stay null.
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
                                List list = (List) this.dataAdapter.fromJson(reader);
                                if (list == null) {
                                    // An explicit JSON null under data fails here through
                                    // unexpectedNull. This is a different failure from the
                                    // missingProperty thrown after the loop when the key is
                                    // absent.
                                    throw Util.unexpectedNull("data_", "data", reader);
                                }
                                data = list;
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
                // An unknown key is skipped together with its value, so the reader stays
                // positioned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // code is checked before data, so a body missing both keys reports code as the missing
        // property.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int codeValue = code.intValue();
        if (data != null) {
            return new GetDefaultRanksResponse(codeValue, message, additionalData, data, extras);
        }
        // Reached only when no data key appeared. A null data value has already failed inside the
        // loop.
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        GetDefaultRanksResponse getDefaultRanksResponse = (GetDefaultRanksResponse) value;
        NullCheckUtils.checkNotNullParameter(jsonWriter, "writer");
        if (getDefaultRanksResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as in options. A null message, additionalData or
        // extras is passed to its delegate unchanged.
        jsonWriter.beginObject();
        jsonWriter.name("code");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(getDefaultRanksResponse.code));
        jsonWriter.name("message");
        this.stringAdapter.toJson(jsonWriter, getDefaultRanksResponse.message);
        jsonWriter.name("additionalData");
        this.stringAdapter.toJson(jsonWriter, getDefaultRanksResponse.additionalData);
        jsonWriter.name("data");
        this.dataAdapter.toJson(jsonWriter, getDefaultRanksResponse.data);
        jsonWriter.name("extras");
        this.extrasAdapter.toJson(jsonWriter, getDefaultRanksResponse.extras);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(45, "GeneratedJsonAdapter(GetDefaultRanksResponse)", "toString(...)");
    }
}
