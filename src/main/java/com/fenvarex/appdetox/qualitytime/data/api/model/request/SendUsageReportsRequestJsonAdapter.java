/*
 * Converts a SendUsageReportsRequest to and from a JSON object with a single key, "reports", which
 * holds an array of UsageReportEntity values. Moshi supplies a list adapter for that array.
 * Reading walks the object key by key, matches names against a prebuilt options table, and builds
 * the request only after the whole object has been read. Writing emits the one key. Both
 * directions hand the array elements to the list adapter, so the format of each entity is decided
 * by whatever adapter Moshi resolves for UsageReportEntity.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import com.fenvarex.appdetox.qualitytime.data.entity.UsageReportEntity;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import textsupport.SizedStrings;

import typesupport.ListTypes;

public final class SendUsageReportsRequestJsonAdapter extends JsonAdapter {
    public final JsonAdapter listOfUsageReportEntityAdapter;
    public final JsonReader.Options options;

    public SendUsageReportsRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 in this table is the only name fromJson accepts; selectName returns -1 for every
        // other name.
        this.options = JsonReader.Options.of("reports");
        // Resolved once here and reused by every fromJson and toJson call; the empty annotation
        // set means no qualifier annotation takes part in choosing the adapter.
        this.listOfUsageReportEntityAdapter = moshi.adapter(ListTypes.of(UsageReportEntity.class), EmptySet.INSTANCE, "reports");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Unknown name: skip it together with its value
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // If "reports" appears more than once, each read replaces the last, so the final
                // occurrence wins; an empty array is non-null and is accepted.
                list = (List) this.listOfUsageReportEntityAdapter.fromJson(reader);
                if (list == null) {
                    // An explicit JSON null for the key fails here at once rather than being
                    // treated as if the key were absent.
                    throw Util.unexpectedNull("reports", "reports", reader);
                }
            }
        }
        reader.endObject();
        if (list != null) {
            return new SendUsageReportsRequest(list);
        }
        // Reached when the object had no "reports" key at all, for example the input {}.
        throw Util.missingProperty("reports", "reports", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        SendUsageReportsRequest sendUsageReportsRequest = (SendUsageReportsRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (sendUsageReportsRequest == null) {
            // A null request is refused; a caller that may pass null has to use the adapter's
            // nullSafe wrapper instead.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("reports");
        this.listOfUsageReportEntityAdapter.toJson(writer, sendUsageReportsRequest.reports);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return SizedStrings.build(45, "GeneratedJsonAdapter(SendUsageReportsRequest)", "toString(...)");
    }
}
