/*
 * Translates NotifyIftttTriggerFiredRequest to and from a JSON object with six keys. It holds
 * three delegate adapters from the Moshi instance: one for String, shared by four fields, one for
 * primitive long and one for primitive int. fromJson collects each field into a nullable local as
 * keys arrive in any order. It then checks presence in a fixed order and unboxes the numbers
 * before constructing the request. toJson writes the six keys in the order of the options table.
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

public final class NotifyIftttTriggerFiredRequestJsonAdapter extends JsonAdapter<NotifyIftttTriggerFiredRequest> {

    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;

    public NotifyIftttTriggerFiredRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each name's position here is its case number in the fromJson switch, from type at 0 to
        // optPackageName at 5. Inserting or reordering a key requires the switch to be updated to
        // match.
        this.options = JsonReader.Options.of("type", "gmtTimestamp", "timeZone", "threshold", "optAppName", "optPackageName");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "type");
        // These adapters are requested with the primitive Long.TYPE and Integer.TYPE, but their
        // results are still boxed. That is why fromJson keeps Long and Integer locals.
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "gmtTimestamp");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "threshold");
    }

    @Override
    public String toString() {
        return Strings.build(52, "GeneratedJsonAdapter(NotifyIftttTriggerFiredRequest)", "toString(...)");
    }

    @Override
    public NotifyIftttTriggerFiredRequest fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Boxed locals start at null, so a key that was never seen can be told apart from a real
        // timestamp or threshold of 0.
        Long gmtTimestamp = null;
        String type = null;
        String timeZone = null;
        String optAppName = null;
        String optPackageName = null;
        Integer threshold = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            switch (index) {
                // Unrecognised keys are skipped along with their values. A key that appears twice
                // keeps its last value.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    type = this.stringAdapter.fromJson(jsonReader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", jsonReader);
                    }
                    break;
                case 1:
                    gmtTimestamp = this.longAdapter.fromJson(jsonReader);
                    if (gmtTimestamp == null) {
                        throw Util.unexpectedNull("gmtTimestamp", "gmtTimestamp", jsonReader);
                    }
                    break;
                case 2:
                    timeZone = this.stringAdapter.fromJson(jsonReader);
                    if (timeZone == null) {
                        throw Util.unexpectedNull("timeZone", "timeZone", jsonReader);
                    }
                    break;
                case 3:
                    threshold = this.intAdapter.fromJson(jsonReader);
                    if (threshold == null) {
                        throw Util.unexpectedNull("threshold", "threshold", jsonReader);
                    }
                    break;
                case 4:
                    optAppName = this.stringAdapter.fromJson(jsonReader);
                    if (optAppName == null) {
                        throw Util.unexpectedNull("optAppName", "optAppName", jsonReader);
                    }
                    break;
                case 5:
                    optPackageName = this.stringAdapter.fromJson(jsonReader);
                    if (optPackageName == null) {
                        throw Util.unexpectedNull("optPackageName", "optPackageName", jsonReader);
                    }
                    break;
            }
        }
        jsonReader.endObject();
        // Presence is checked only after the whole object has been read, in field order, and the
        // first missing field is the one reported. For example, {"type":"x","timeZone":"UTC"}
        // fails on gmtTimestamp, even though threshold and both name fields are also absent.
        if (type == null) {
            throw Util.missingProperty("type", "type", jsonReader);
        }
        if (gmtTimestamp == null) {
            throw Util.missingProperty("gmtTimestamp", "gmtTimestamp", jsonReader);
        }
        // Unboxing happens only after the null check above, so it cannot throw here.
        long longValue = gmtTimestamp;
        if (timeZone == null) {
            throw Util.missingProperty("timeZone", "timeZone", jsonReader);
        }
        if (threshold == null) {
            throw Util.missingProperty("threshold", "threshold", jsonReader);
        }
        int intValue = threshold;
        if (optAppName == null) {
            throw Util.missingProperty("optAppName", "optAppName", jsonReader);
        }
        if (optPackageName != null) {
            return new NotifyIftttTriggerFiredRequest(type, longValue, timeZone, intValue, optAppName, optPackageName);
        }
        throw Util.missingProperty("optPackageName", "optPackageName", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, NotifyIftttTriggerFiredRequest notifyIftttTriggerFiredRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null request is refused; a caller that wants JSON null output must wrap the adapter
        // with nullSafe.
        if (notifyIftttTriggerFiredRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("type");
        this.stringAdapter.toJson(jsonWriter, notifyIftttTriggerFiredRequest.type);
        jsonWriter.name("gmtTimestamp");
        // The primitive fields are boxed again so they can pass through the generic delegate
        // adapters.
        this.longAdapter.toJson(jsonWriter, Long.valueOf(notifyIftttTriggerFiredRequest.gmtTimestamp));
        jsonWriter.name("timeZone");
        this.stringAdapter.toJson(jsonWriter, notifyIftttTriggerFiredRequest.timeZone);
        jsonWriter.name("threshold");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(notifyIftttTriggerFiredRequest.threshold));
        jsonWriter.name("optAppName");
        this.stringAdapter.toJson(jsonWriter, notifyIftttTriggerFiredRequest.optAppName);
        jsonWriter.name("optPackageName");
        this.stringAdapter.toJson(jsonWriter, notifyIftttTriggerFiredRequest.optPackageName);
        jsonWriter.endObject();
    }
}
