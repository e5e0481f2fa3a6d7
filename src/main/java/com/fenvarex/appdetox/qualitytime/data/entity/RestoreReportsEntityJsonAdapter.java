/*
 * Converts a RestoreReportsEntity to and from a JSON object with the keys hasNextPage, nextPageId
 * and data. The constructor asks the given Moshi instance for one child adapter per field type,
 * and fromJson and toJson pass each value through those adapters. fromJson gathers the three
 * values into nullable locals while it scans the object. It builds the entity only when all three
 * keys were present and non-null. toJson writes the same three keys in a fixed order, so its
 * output can be read back by fromJson.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import ab.Intrinsics;

import b0.TypeHelpers;

import f7.Options;

import hd.EmptySet;

import java.io.IOException;
import java.util.List;

import o8.JsonAdapter;
import o8.JsonReader;
import o8.JsonWriter;
import o8.Moshi;

import q8.Util;

import sb.StringHelpers;

public final class RestoreReportsEntityJsonAdapter extends JsonAdapter {

    public final JsonAdapter booleanAdapter;
    public final JsonAdapter listAdapter;
    public final JsonAdapter longAdapter;
    public final Options options;

    public RestoreReportsEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The array order sets the index that selectName returns: 0 for hasNextPage, 1 for
        // nextPageId and 2 for data. Reordering it means changing the branches in fromJson to
        // match.
        this.options = Options.of(new String[]{"hasNextPage", "nextPageId", "data"});
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "hasNextPage");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "nextPageId");
        // Each element of the data array is read and written by the adapter Moshi returns for
        // UsageReportEntity.
        this.listAdapter = moshi.adapter(TypeHelpers.listOf(UsageReportEntity.class), EmptySet.INSTANCE, "data");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Boolean bool = null;
        Long nextPageId = null;
        List list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // A key outside the options list gives -1, and both its name and value are skipped, so
            // extra fields in the payload are ignored rather than rejected. A key that appears
            // twice keeps its last value.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                bool = (Boolean) this.booleanAdapter.fromJson(reader);
                if (bool == null) {
                    throw Util.unexpectedNull("hasNextPage", "hasNextPage", reader);
                }
            } else if (index == 1) {
                nextPageId = (Long) this.longAdapter.fromJson(reader);
                if (nextPageId == null) {
                    throw Util.unexpectedNull("nextPageId", "nextPageId", reader);
                }
            } else if (index == 2 && (list = (List) this.listAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("data_", "data", reader);
            }
        }
        reader.endObject();
        // Missing fields are checked in the order hasNextPage, nextPageId, data, so the error
        // names the first absent one in that order.
        if (bool == null) {
            throw Util.missingProperty("hasNextPage", "hasNextPage", reader);
        }
        boolean booleanValue = bool.booleanValue();
        if (nextPageId == null) {
            throw Util.missingProperty("nextPageId", "nextPageId", reader);
        }
        long longValue = nextPageId.longValue();
        if (list != null) {
            return new RestoreReportsEntity(booleanValue, longValue, list);
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        RestoreReportsEntity restoreReportsEntity = (RestoreReportsEntity) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is refused instead of being written as JSON null.
        if (restoreReportsEntity == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("hasNextPage");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(restoreReportsEntity.hasNextPage));
        writer.name("nextPageId");
        this.longAdapter.toJson(writer, Long.valueOf(restoreReportsEntity.nextPageId));
        writer.name("data");
        this.listAdapter.toJson(writer, restoreReportsEntity.data);
        writer.endObject();
    }

    @Override
    public final String toString() {
        // 42 is the length of the literal: 21 for "GeneratedJsonAdapter(", 20 for the type name
        // and 1 for ")".
        return StringHelpers.build(42, "GeneratedJsonAdapter(RestoreReportsEntity)", "toString(...)");
    }
}
