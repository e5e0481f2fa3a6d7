/*
 * Serializes ImmediateLockParameter as a one-key JSON object {"value": n} holding a long. fromJson
 * skips any other key and fails unless value was present and non-null. toJson writes that single
 * key.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import options.Options;

import collections.EmptySet;

import java.io.IOException;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import strings.Strings;

public final class ImmediateLockParameterJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter<Long> valueAdapter;

    public ImmediateLockParameterJsonAdapter(Moshi moshi) {
        Options options = Options.of("value");
        this.options = options;
        this.valueAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "value");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        reader.beginObject();
        Long value = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // With a single option name, selectName can return only 0 or -1, so no further
                // branch is needed.
                if (index == 0) {
                    value = this.valueAdapter.fromJson(reader);
                    if (value == null) {
                        // The error reports the property label value__ alongside the JSON key
                        // value.
                        throw Util.unexpectedNull("value__", "value", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For {"value":30} this returns an ImmediateLockParameter holding 30L; for {} control
        // falls through to missingProperty below.
        if (value != null) {
            return new ImmediateLockParameter(value.longValue());
        }
        throw Util.missingProperty("value__", "value", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ImmediateLockParameter immediateLockParameter = (ImmediateLockParameter) value;
        if (immediateLockParameter != null) {
            writer.beginObject();
            writer.name("value");
            this.valueAdapter.toJson(writer, Long.valueOf(immediateLockParameter.value));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return Strings.build(44, "GeneratedJsonAdapter(ImmediateLockParameter)", "toString(...)");
    }
}
