/*
 * Converts ModificationFlagsEntity to and from {"flagsVersion": int, "flags": {...}}. The nested
 * flags object is read and written by the FlagsEntity adapter that the Moshi instance supplies, so
 * that adapter's keys and rules apply inside it. Both keys are required and must be non-null, and
 * unknown keys are skipped. toJson writes flagsVersion first, then flags.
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

public final class ModificationFlagsEntityJsonAdapter extends JsonAdapter {
    public final JsonAdapter<FlagsEntity> flagsAdapter;
    public final JsonAdapter<Integer> flagsVersionAdapter;
    public final Options options;

    public ModificationFlagsEntityJsonAdapter(Moshi moshi) {
        Options options = Options.of("flagsVersion", "flags");
        this.options = options;
        EmptySet emptySet = EmptySet.INSTANCE;
        // A primitive int adapter for the version.
        this.flagsVersionAdapter = moshi.adapter(Integer.TYPE, emptySet, "flagsVersion");
        // Obtained from the Moshi instance rather than built here, so the nested object follows
        // whichever FlagsEntity adapter that instance holds.
        this.flagsAdapter = moshi.adapter(FlagsEntity.class, emptySet, "flags");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        reader.beginObject();
        Integer flagsVersion = null;
        FlagsEntity flags = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    flagsVersion = this.flagsVersionAdapter.fromJson(reader);
                    if (flagsVersion == null) {
                        throw Util.unexpectedNull("flagsVersion", "flagsVersion", reader);
                    }
                } else if (index == 1) {
                    // The whole nested object is read in this one call, and any error raised while
                    // reading it propagates out from here.
                    flags = this.flagsAdapter.fromJson(reader);
                    if (flags == null) {
                        throw Util.unexpectedNull("flags", "flags", reader);
                    }
                } else {
                    continue;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The version is checked first, so {"flags":{...}} fails naming flagsVersion.
        if (flagsVersion == null) {
            throw Util.missingProperty("flagsVersion", "flagsVersion", reader);
        }
        int intValue = flagsVersion.intValue();
        if (flags != null) {
            return new ModificationFlagsEntity(intValue, flags);
        }
        throw Util.missingProperty("flags", "flags", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ModificationFlagsEntity modificationFlagsEntity = (ModificationFlagsEntity) value;
        if (modificationFlagsEntity != null) {
            writer.beginObject();
            writer.name("flagsVersion");
            this.flagsVersionAdapter.toJson(writer, Integer.valueOf(modificationFlagsEntity.flagsVersion));
            writer.name("flags");
            this.flagsAdapter.toJson(writer, modificationFlagsEntity.flags);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return Strings.build(45, "GeneratedJsonAdapter(ModificationFlagsEntity)", "toString(...)");
    }
}
