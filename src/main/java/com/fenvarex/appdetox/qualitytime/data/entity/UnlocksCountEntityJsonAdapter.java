/*
 * Reads and writes UnlocksCountEntity as a JSON object with the keys gmtDate, unlocksCount and
 * sent. gmtDate and unlocksCount must be present, but sent may be absent. fromJson records whether
 * sent was read in an int mask. When it was read, fromJson calls the public three-argument
 * constructor. Otherwise it calls a five-argument constructor through reflection, passing the mask
 * so that constructor knows sent was not supplied. That reflected constructor is looked up once
 * and cached in constructorRef. Checked reflection exceptions are rethrown through sneakyThrow,
 * which keeps fromJson's signature free of them.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import ab.Intrinsics;

import f7.Options;

import hd.EmptySet;

import java.io.IOException;
import java.lang.reflect.Constructor;

import o8.JsonAdapter;
import o8.JsonReader;
import o8.JsonWriter;
import o8.Moshi;

import q8.Util;

import sb.StringHelpers;

public final class UnlocksCountEntityJsonAdapter extends JsonAdapter {
    public final JsonAdapter booleanAdapter;
    /**
     * Filled on first use by the reflective path. It is volatile so that a constructor stored by
     * one thread is visible to others. Two threads racing here only repeat the lookup and store
     * the same constructor.
     */
    public volatile Constructor<UnlocksCountEntity> constructorRef;
    public final JsonAdapter intAdapter;
    public final JsonAdapter longAdapter;
    public final Options options;

    public UnlocksCountEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of(new String[]{"gmtDate", "unlocksCount", "sent"});
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "gmtDate");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "unlocksCount");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "sent");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            // Bits stay set for defaulted parameters that were absent from the JSON
            int mask = -1;
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Starts non-null so both constructor paths have a Boolean to pass. When sent is
            // absent, this placeholder goes to the reflective constructor together with a mask
            // that still marks sent as not supplied.
            Boolean bool = Boolean.FALSE;
            reader.beginObject();
            Long gmtDate = null;
            Integer num = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    gmtDate = (Long) this.longAdapter.fromJson(reader);
                    if (gmtDate == null) {
                        throw Util.unexpectedNull("gmtDate", "gmtDate", reader);
                    }
                } else if (index == 1) {
                    num = (Integer) this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("unlocksCount", "unlocksCount", reader);
                    }
                } else if (index == 2) {
                    bool = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (bool == null) {
                        throw Util.unexpectedNull("sent", "sent", reader);
                    }
                    // -5 is every bit set except the value 4, the bit for the third parameter.
                    // Reading sent clears that bit, turning -1 into -5.
                    mask = ((int) (mask & -5));
                } else {
                    continue;
                }
            }
            reader.endObject();

            UnlocksCountEntity unlocksCountEntity;
            // A mask of -5 means the only defaulted parameter, sent, was read, so the plain
            // constructor is enough and reflection is skipped.
            if (mask == -5) {
                if (gmtDate == null) {
                    throw Util.missingProperty("gmtDate", "gmtDate", reader);
                }
                long longValue = gmtDate.longValue();
                if (num == null) {
                    throw Util.missingProperty("unlocksCount", "unlocksCount", reader);
                }
                unlocksCountEntity = new UnlocksCountEntity(longValue, num.intValue(), bool.booleanValue());

            } else {
                Constructor<UnlocksCountEntity> declaredConstructor = this.constructorRef;
                if (declaredConstructor == null) {
                    // The parameter types are the three field types, then an int mask, then the
                    // marker type. The list must match the entity's constructor exactly, or the
                    // lookup fails.
                    declaredConstructor = UnlocksCountEntity.class.getDeclaredConstructor(new Class[]{Long.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                }

                // gmtDate and unlocksCount are still checked on this path, so a missing required
                // field fails before the reflective call.
                Object[] args = new Object[5];
                if (gmtDate == null) {
                    throw Util.missingProperty("gmtDate", "gmtDate", reader);
                }
                args[0] = Long.valueOf(gmtDate.longValue());
                if (num == null) {
                    throw Util.missingProperty("unlocksCount", "unlocksCount", reader);
                }
                args[1] = Integer.valueOf(num.intValue());
                args[2] = bool;
                // The mask still equals -1, which marks sent as not supplied. The final slot takes
                // the marker parameter and is passed null.
                args[3] = Integer.valueOf(mask);
                args[4] = null;
                Object newInstance = declaredConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                unlocksCountEntity = (UnlocksCountEntity) newInstance;
            }
            return unlocksCountEntity;
        } catch (Throwable throwable) {
            // Every throwable caught here is rethrown unchanged, including the missing-property
            // and null-value errors built by Util, so callers see the same exception either way.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        UnlocksCountEntity unlocksCountEntity = (UnlocksCountEntity) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (unlocksCountEntity == null) {
            // A null entity is refused instead of being written as JSON null. sent is always
            // written, even though it is optional when reading.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("gmtDate");
        this.longAdapter.toJson(writer, Long.valueOf(unlocksCountEntity.gmtDate));
        writer.name("unlocksCount");
        this.intAdapter.toJson(writer, Integer.valueOf(unlocksCountEntity.unlocksCount));
        writer.name("sent");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(unlocksCountEntity.sent));
        writer.endObject();
    }

    @Override
    public final String toString() {
        // 40 is the literal's length: 21 for "GeneratedJsonAdapter(", 18 for the type name and 1
        // for ")".
        return StringHelpers.build(40, "GeneratedJsonAdapter(UnlocksCountEntity)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
