/*
 * Converts UsageReportEntity to and from a JSON object with five keys: uid, gmtStart, gmtEnd,
 * packageName and applicationName. The last key fills the appName property. One String adapter and
 * one long adapter, both obtained from Moshi, cover all five values. fromJson reads into nullable
 * locals, then checks each required field in declaration order before building the entity. toJson
 * writes the same keys in the same order, including applicationName, so its output can be parsed
 * again.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import ab.Intrinsics;

import f7.Options;

import hd.EmptySet;

import java.io.IOException;

import o8.JsonAdapter;
import o8.JsonReader;
import o8.JsonWriter;
import o8.Moshi;

import q8.Util;

import sb.StringHelpers;

public final class UsageReportEntityJsonAdapter extends JsonAdapter {
    public final JsonAdapter longAdapter;
    public final Options options;
    /**
     * Used for uid, packageName and applicationName. The long adapter covers both gmtStart and
     * gmtEnd.
     */
    public final JsonAdapter stringAdapter;

    public UsageReportEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Array positions give the indices in fromJson, from uid at 0 to applicationName at 4. The
        // JSON key is applicationName, not appName.
        this.options = Options.of(new String[]{"uid", "gmtStart", "gmtEnd", "packageName", "applicationName"});
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "uid");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "gmtStart");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long gmtStart = null;
        Long gmtEnd = null;
        String uid = null;
        // The chained assignments leave uid, packageName and appName all starting as null.
        String packageName = uid;
        String appName = packageName;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Keys not listed return -1 and are skipped with their values. A repeated key keeps
            // its last value.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                uid = (String) this.stringAdapter.fromJson(reader);
                if (uid == null) {
                    throw Util.unexpectedNull("uid", "uid", reader);
                }
            } else if (index == 1) {
                gmtStart = (Long) this.longAdapter.fromJson(reader);
                if (gmtStart == null) {
                    throw Util.unexpectedNull("gmtStart", "gmtStart", reader);
                }
            } else if (index == 2) {
                gmtEnd = (Long) this.longAdapter.fromJson(reader);
                if (gmtEnd == null) {
                    throw Util.unexpectedNull("gmtEnd", "gmtEnd", reader);
                }
            } else if (index == 3) {
                packageName = (String) this.stringAdapter.fromJson(reader);
                if (packageName == null) {
                    throw Util.unexpectedNull("packageName", "packageName", reader);
                }
            } else if (index == 4 && (appName = (String) this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("appName", "applicationName", reader);
            }
        }
        reader.endObject();
        // After the object closes, missing fields are reported in the order uid, gmtStart, gmtEnd,
        // packageName, applicationName, so the first one absent is named.
        if (uid == null) {
            throw Util.missingProperty("uid", "uid", reader);
        }
        if (gmtStart == null) {
            throw Util.missingProperty("gmtStart", "gmtStart", reader);
        }
        long longValue = gmtStart.longValue();
        if (gmtEnd == null) {
            throw Util.missingProperty("gmtEnd", "gmtEnd", reader);
        }
        long longValue2 = gmtEnd.longValue();
        if (packageName == null) {
            throw Util.missingProperty("packageName", "packageName", reader);
        }
        if (appName != null) {
            return new UsageReportEntity(uid, longValue, longValue2, packageName, appName);
        }
        throw Util.missingProperty("appName", "applicationName", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        UsageReportEntity usageReportEntity = (UsageReportEntity) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (usageReportEntity == null) {
            // A null entity is refused instead of being written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("uid");
        this.stringAdapter.toJson(writer, usageReportEntity.uid);
        writer.name("gmtStart");
        this.longAdapter.toJson(writer, Long.valueOf(usageReportEntity.gmtStart));
        writer.name("gmtEnd");
        this.longAdapter.toJson(writer, Long.valueOf(usageReportEntity.gmtEnd));
        writer.name("packageName");
        this.stringAdapter.toJson(writer, usageReportEntity.packageName);
        writer.name("applicationName");
        // The applicationName key matches what fromJson looks for, so a written report reads back
        // with its appName intact.
        this.stringAdapter.toJson(writer, usageReportEntity.appName);
        writer.endObject();

    }

    @Override
    public final String toString() {
        // 39 is the literal's length: 21 for "GeneratedJsonAdapter(", 17 for the type name and 1
        // for ")".
        return StringHelpers.build(39, "GeneratedJsonAdapter(UsageReportEntity)", "toString(...)");
    }
}
