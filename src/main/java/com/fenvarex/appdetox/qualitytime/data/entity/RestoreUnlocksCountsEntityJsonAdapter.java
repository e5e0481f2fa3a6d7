/*
 * Reads and writes RestoreUnlocksCountsEntity as a JSON object with the keys hasNextPage,
 * nextPageId and data, using boolean, long and list child adapters obtained from Moshi in the
 * constructor. While fromJson walks the object it keeps each value in a nullable local. After the
 * object closes it rejects any field that never appeared, then builds the entity. toJson emits the
 * three keys in the same order, so a written value can be read back unchanged.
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

public final class RestoreUnlocksCountsEntityJsonAdapter extends JsonAdapter {
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter listAdapter;
    public final JsonAdapter longAdapter;
    /**
     * Matches incoming key names against the fixed list and yields their positions, so fromJson
     * can branch on an int instead of comparing strings.
     */
    public final Options options;

    public RestoreUnlocksCountsEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Position in this array is the index tested in fromJson: hasNextPage is 0, nextPageId is
        // 1 and data is 2.
        this.options = Options.of(new String[]{"hasNextPage", "nextPageId", "data"});
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "hasNextPage");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "nextPageId");
        // The list elements are handled by whatever adapter Moshi provides for UnlocksCountEntity.
        this.listAdapter = moshi.adapter(TypeHelpers.listOf(UnlocksCountEntity.class), EmptySet.INSTANCE, "data");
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
            // Unrecognised keys yield -1 and are skipped together with their values. A repeated
            // key overwrites the value read earlier.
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
        // Presence is checked only after the whole object is consumed, in declaration order, so
        // the reported field is the first missing one.
        if (bool == null) {
            throw Util.missingProperty("hasNextPage", "hasNextPage", reader);
        }
        boolean booleanValue = bool.booleanValue();
        if (nextPageId == null) {
            throw Util.missingProperty("nextPageId", "nextPageId", reader);
        }
        long longValue = nextPageId.longValue();
        if (list != null) {
            return new RestoreUnlocksCountsEntity(booleanValue, longValue, list);
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        RestoreUnlocksCountsEntity restoreUnlocksCountsEntity = (RestoreUnlocksCountsEntity) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is refused here instead of being written as JSON null.
        if (restoreUnlocksCountsEntity == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("hasNextPage");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(restoreUnlocksCountsEntity.hasNextPage));
        writer.name("nextPageId");
        this.longAdapter.toJson(writer, Long.valueOf(restoreUnlocksCountsEntity.nextPageId));
        writer.name("data");
        this.listAdapter.toJson(writer, restoreUnlocksCountsEntity.data);
        writer.endObject();

    }

    @Override
    public final String toString() {
        // 48 is the literal's length: 21 for "GeneratedJsonAdapter(", 26 for the type name and 1
        // for ")".
        return StringHelpers.build(48, "GeneratedJsonAdapter(RestoreUnlocksCountsEntity)", "toString(...)");
    }
}
