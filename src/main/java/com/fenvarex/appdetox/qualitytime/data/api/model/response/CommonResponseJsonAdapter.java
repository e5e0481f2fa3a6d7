package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

/**
 * Converts CommonResponse to and from a JSON object. Only code is required, and a code that is
 * null or missing throws.
 */
public final class CommonResponseJsonAdapter extends JsonAdapter {
    /**
     * Filled on the first read that needs the default-filling constructor. It is volatile so other
     * threads see it, and a race only repeats the lookup.
     */
    public volatile Constructor<CommonResponse> constructorRef;
    public final JsonAdapter extrasAdapter;
    public final JsonAdapter intAdapter;
    public final Options options;
    public final JsonAdapter stringAdapter;

    public CommonResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The branches in fromJson test indexes 0 to 4 in this order, so reordering these names means
        // renumbering those branches.
        this.options = Options.of("code", "data", "additionalData", "message", "extras");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "code");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "data");
        this.extrasAdapter = moshi.adapter(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property with a default value that was present in the JSON.
            int mask = -1;
            Integer code = null;
            Object extras = null;
            String data = null;
            String additionalData = null;
            String message = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index == 4) {
                                        extras = this.extrasAdapter.fromJson(reader);
                                        // Clears bit 4 (value 16): -1 & -17 = -17.
                                        mask &= -17;
                                    }
                                } else {
                                    message = (String) this.stringAdapter.fromJson(reader);
                                }
                            } else {
                                additionalData = (String) this.stringAdapter.fromJson(reader);
                                // Clears bit 2 (value 4). With extras also read, -1 & -5 & -17 =
                                // -21.
                                mask &= -5;
                            }
                        } else {
                            data = (String) this.stringAdapter.fromJson(reader);
                        }
                    } else {
                        code = (Integer) this.intAdapter.fromJson(reader);
                        if (code == null) {
                            throw Util.unexpectedNull("code", "code", reader);
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -21 means both defaulted properties were read, so the plain constructor suffices.
            // Code is still required.
            if (mask == -21) {
                if (code != null) {
                    // This constructor takes extras first and code last, unlike the reflective one
                    // below.
                    return new CommonResponse(extras, data, additionalData, message, code.intValue());
                }
                throw Util.missingProperty("code", "code", reader);
            }
            Constructor<CommonResponse> constructor = this.constructorRef;
            if (constructor == null) {
                Class<CommonResponse> responseClass = CommonResponse.class;
                Class intType = Integer.TYPE;
                // The parameter types must line up with args: code, three strings, extras, the
                // mask, then the trailing null.
                Constructor<CommonResponse> declaredConstructor = responseClass.getDeclaredConstructor(intType, String.class, String.class, String.class, Object.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                constructor = declaredConstructor;
            }
            Object[] args = new Object[7];
            if (code == null) {
                throw Util.missingProperty("code", "code", reader);
            }
            args[0] = Integer.valueOf(code.intValue());
            args[1] = data;
            args[2] = additionalData;
            args[3] = message;
            args[4] = extras;
            // Each set bit asks the constructor to default that property. For example, -17 means
            // only extras was read, so additionalData is defaulted.
            args[5] = Integer.valueOf(mask);
            args[6] = null;
            CommonResponse newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            // Checked reflection exceptions reach the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CommonResponse commonResponse = (CommonResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (commonResponse != null) {
            writer.beginObject();
            writer.name("code");
            this.intAdapter.toJson(writer, Integer.valueOf(commonResponse.code));
            writer.name("data");
            this.stringAdapter.toJson(writer, commonResponse.data);
            writer.name("additionalData");
            this.stringAdapter.toJson(writer, commonResponse.additionalData);
            writer.name("message");
            this.stringAdapter.toJson(writer, commonResponse.message);
            writer.name("extras");
            this.extrasAdapter.toJson(writer, commonResponse.extras);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 36 is the literal's length, 21 + 14 + 1. Keep the two in step if the name changes.
        return new StringBuilder(36).append("GeneratedJsonAdapter(CommonResponse)").toString();
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
