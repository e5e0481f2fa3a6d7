/*
 * Converts a JSON object to and from a NotifyIftttTriggerFiredResponse, whose data value is a
 * plain boolean. The constructor gets delegate adapters from Moshi for int, String, boolean and
 * untyped values. fromJson collects the five known keys in any order and skips unknown ones. It
 * builds the response only when both code and data were present and non-null. toJson writes the
 * same five keys in a fixed order.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import checks.NullCheckUtils;

import collections.EmptySet;

import java.io.IOException;

import jsonoptions.Options;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiutil.Util;

import strings.StringDecoder;

public final class NotifyIftttTriggerFiredResponseJsonAdapter extends JsonAdapter {
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter extrasAdapter;
    public final JsonAdapter intAdapter;
    /**
     * The index selectName returns below is the key's position in this list: code 0, message 1,
     * additionalData 2, data 3, extras 4. The if-chain depends on this order.
     */
    public final Options options = Options.of("code", "message", "additionalData", "data", "extras");
    public final JsonAdapter stringAdapter;

    public NotifyIftttTriggerFiredResponseJsonAdapter(Moshi moshi) {
        NullCheckUtils.checkNotNullParameter(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "code");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        // Boolean.TYPE asks for the primitive boolean adapter, so data must be a JSON true or
        // false.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "data");
        // The untyped adapter lets extras keep any JSON shape, including null.
        this.extrasAdapter = moshi.adapter(Object.class, EmptySet.INSTANCE, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        NullCheckUtils.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer code = null;
        Object extras = null;
        String message = null;
        String additionalData = null;
        // data is kept boxed so that null can mean the key has not been read yet. The check after
        // the loop relies on this.
        Boolean data = null;
        while (reader.hasNext()) {
            // Example: for {"data":false,"code":0} the first pass gets 3 and sets data to FALSE,
            // and the second gets 0 and sets code to 0. The result has false data and null strings
            // and extras.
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
                                Boolean bool = (Boolean) this.booleanAdapter.fromJson(reader);
                                if (bool == null) {
                                    // A JSON null under data throws unexpectedNull here. This is
                                    // kept separate from the missingProperty error thrown when the
                                    // key never appears.
                                    throw Util.unexpectedNull("data_", "data", reader);
                                }
                                data = Boolean.valueOf(bool.booleanValue());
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
                // Skipping both the name and the value keeps the reader aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // code is checked first, so a body without code fails on code even if data is also absent.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int codeValue = code.intValue();
        if (data != null) {
            // The arguments follow the constructor's order, with extras second, not the order of
            // the JSON keys.
            return new NotifyIftttTriggerFiredResponse(codeValue, extras, message, additionalData, data.booleanValue());
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        NotifyIftttTriggerFiredResponse notifyIftttTriggerFiredResponse = (NotifyIftttTriggerFiredResponse) value;
        NullCheckUtils.checkNotNullParameter(jsonWriter, "writer");
        if (notifyIftttTriggerFiredResponse == null) {
            // A null response is refused outright rather than written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("code");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(notifyIftttTriggerFiredResponse.code));
        jsonWriter.name("message");
        this.stringAdapter.toJson(jsonWriter, notifyIftttTriggerFiredResponse.message);
        jsonWriter.name("additionalData");
        this.stringAdapter.toJson(jsonWriter, notifyIftttTriggerFiredResponse.additionalData);
        jsonWriter.name("data");
        // data is boxed only so it can go through the boolean delegate.
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(notifyIftttTriggerFiredResponse.data));
        jsonWriter.name("extras");
        this.extrasAdapter.toJson(jsonWriter, notifyIftttTriggerFiredResponse.extras);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(53, "GeneratedJsonAdapter(NotifyIftttTriggerFiredResponse)", "toString(...)");
    }
}
