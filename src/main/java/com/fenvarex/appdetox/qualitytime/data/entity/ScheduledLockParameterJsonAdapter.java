/*
 * Maps ScheduledLockParameter to and from a JSON object with the keys startTime, endTime and days.
 * Only two child adapters are needed, because one long adapter serves both time fields and a
 * list-of-String adapter serves days. fromJson reads the values into nullable locals while
 * scanning, then checks that each one appeared before calling the constructor. toJson writes the
 * three keys in the same order that fromJson expects.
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

public final class ScheduledLockParameterJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter listAdapter;
    /**
     * Shared by startTime and endTime. The "startTime" argument passed when it is created does not
     * limit it to that field.
     */
    public final JsonAdapter longAdapter;

    public ScheduledLockParameterJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Array positions are the indices handled in fromJson: startTime is 0, endTime is 1 and
        // days is 2.
        this.options = Options.of(new String[]{"startTime", "endTime", "days"});
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "startTime");
        this.listAdapter = moshi.adapter(TypeHelpers.listOf(String.class), EmptySet.INSTANCE, "days");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long startTime = null;
        Long endTime = null;
        List list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Keys not in the options list produce -1 and are skipped along with their values. A
            // duplicated key leaves the later value in place.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                startTime = (Long) this.longAdapter.fromJson(reader);
                if (startTime == null) {
                    throw Util.unexpectedNull("startTime", "startTime", reader);
                }
            } else if (index == 1) {
                // The same long adapter is reused here. Only the local variable and the error
                // message distinguish endTime from startTime.
                endTime = (Long) this.longAdapter.fromJson(reader);
                if (endTime == null) {
                    throw Util.unexpectedNull("endTime", "endTime", reader);
                }
            } else if (index == 2 && (list = (List) this.listAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("days", "days", reader);
            }
        }
        reader.endObject();
        // These checks run after the object is closed, in the order startTime, endTime, days, so
        // the first absent key is the one reported.
        if (startTime == null) {
            throw Util.missingProperty("startTime", "startTime", reader);
        }
        long longValue = startTime.longValue();
        if (endTime == null) {
            throw Util.missingProperty("endTime", "endTime", reader);
        }
        long longValue2 = endTime.longValue();
        if (list != null) {
            return new ScheduledLockParameter(longValue, longValue2, list);
        }
        throw Util.missingProperty("days", "days", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        ScheduledLockParameter scheduledLockParameter = (ScheduledLockParameter) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected rather than written as JSON null.
        if (scheduledLockParameter == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("startTime");
        this.longAdapter.toJson(writer, Long.valueOf(scheduledLockParameter.startTime));
        writer.name("endTime");
        this.longAdapter.toJson(writer, Long.valueOf(scheduledLockParameter.endTime));
        writer.name("days");
        this.listAdapter.toJson(writer, scheduledLockParameter.days);
        writer.endObject();

    }

    @Override
    public final String toString() {
        // 44 is the literal's length: 21 for "GeneratedJsonAdapter(", 22 for the type name and 1
        // for ")".
        return StringHelpers.build(44, "GeneratedJsonAdapter(ScheduledLockParameter)", "toString(...)");
    }
}
