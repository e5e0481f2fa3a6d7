/*
 * Converts between JSON objects and CommonResponse in both directions, using delegate adapters
 * that the constructor obtains once from the moshi argument for the int, String and Object
 * properties. Reading walks the object key by key, matches each key against the five names in
 * options, and records in a bit mask which of additionalData and extras appeared. When both
 * appeared, the public constructor is called directly. Otherwise a seven-argument constructor is
 * found by reflection, cached in constructorRef and given the mask. Writing emits all five keys in
 * a fixed order.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import f7.g;

import hd.x_2;

import java.io.IOException;
import java.lang.reflect.Constructor;

import o8.c0_2;
import o8.m_2;
import o8.p_2;
import o8.s_2;

import q8.e_2;

import sb.p1_2;

public final class CommonResponseJsonAdapter extends m_2 {
    /**
     * Filled on the first read that lacks additionalData or extras, so later such reads skip the
     * lookup. It is volatile so a lookup stored by one thread is seen by others; concurrent first
     * reads may each look it up and store their own result.
     */
    public volatile Constructor<CommonResponse> constructorRef;
    public final m_2 extrasAdapter;
    public final m_2 intAdapter;
    public final g options;
    public final m_2 stringAdapter;

    public CommonResponseJsonAdapter(c0_2 moshi) {
        u7_2.u(moshi, "moshi");
        // The branches in b treat the index from reader.d0 as a position in this list: code=0,
        // data=1, additionalData=2, message=3, extras=4. Reordering these names without changing
        // the branches would put values in the wrong properties.
        this.options = g.q("code", "data", "additionalData", "message", "extras");
        x_2 noAnnotations = x_2.a;
        this.intAdapter = moshi.c(Integer.TYPE, noAnnotations, "code");
        // This one String adapter reads and writes data, additionalData and message alike.
        this.stringAdapter = moshi.c(String.class, noAnnotations, "data");
        this.extrasAdapter = moshi.c(Object.class, noAnnotations, "extras");
    }

    /**
     * Expects a JSON object. Values land in local slots as their keys arrive, so for a duplicate
     * key the later value wins. An unlisted key (index -1) goes to reader.o0 and reader.q0 and
     * fills no slot. A JSON null for code fails at once through e_2.j; an absent code fails after
     * the loop through e_2.e.
     */
    @Override // o8.m_2
    public final Object b(p_2 reader) {
        try {
            u7_2.u(reader, "reader");
            reader.b();
            // Each cleared bit marks a property with a default value that was present in the JSON.
            int mask = -1;
            Integer code = null;
            Object extras = null;
            String data = null;
            String additionalData = null;
            String message = null;
            while (reader.u()) {
                int index = reader.d0(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index == 4) {
                                        extras = this.extrasAdapter.b(reader);
                                        mask &= -17;
                                    }
                                } else {
                                    message = (String) this.stringAdapter.b(reader);
                                }
                            } else {
                                additionalData = (String) this.stringAdapter.b(reader);
                                mask &= -5;
                            }
                        } else {
                            data = (String) this.stringAdapter.b(reader);
                        }
                    } else {
                        code = (Integer) this.intAdapter.b(reader);
                        if (code == null) {
                            throw e_2.j("code", "code", reader);
                        }
                    }
                } else {
                    reader.o0();
                    reader.q0();
                }
            }
            reader.q();
            // -21 is ~(4|16), meaning both bits were cleared. Example: JSON with code and extras
            // but no additionalData leaves mask at -17, so this branch is skipped and the
            // reflective constructor receives -17.
            if (mask == -21) {
                if (code != null) {
                    // This constructor takes code first and extras last, like the reflective one
                    // below.
                    return new CommonResponse(code.intValue(), data, additionalData, message, extras);
                }
                throw e_2.e("code", "code", reader);
            }
            Constructor<CommonResponse> constructor = this.constructorRef;
            if (constructor == null) {
                Class<CommonResponse> responseClass = CommonResponse.class;
                Class intType = Integer.TYPE;
                // The first five parameter types match the public constructor. They are followed
                // by an int for the mask and a parameter of type e_2.c, and args fills all seven
                // in that order with null last.
                Constructor<CommonResponse> declaredConstructor = responseClass.getDeclaredConstructor(intType, String.class, String.class, String.class, Object.class, intType, e_2.c);
                this.constructorRef = declaredConstructor;
                u7_2.t(declaredConstructor, "also(...)");
                constructor = declaredConstructor;
            }
            Object[] args = new Object[7];
            // The missing-code check runs after the constructor lookup, so a reply without code
            // can still cause the lookup before failing.
            if (code == null) {
                throw e_2.e("code", "code", reader);
            }
            args[0] = Integer.valueOf(code.intValue());
            args[1] = data;
            args[2] = additionalData;
            args[3] = message;
            args[4] = extras;
            args[5] = Integer.valueOf(mask);
            args[6] = null;
            CommonResponse newInstance = constructor.newInstance(args);
            u7_2.t(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes code, data, additionalData, message and extras in that order, each through the
     * adapter that reads it, and passes null properties to those adapters unchanged. A null value
     * throws NullPointerException before anything is written.
     */
    @Override // o8.m_2
    public final void f(s_2 writer, Object value) throws IOException {
        CommonResponse commonResponse = (CommonResponse) value;
        u7_2.u(writer, "writer");
        if (commonResponse != null) {
            writer.b();
            writer.q("code");
            this.intAdapter.f(writer, Integer.valueOf(commonResponse.code));
            writer.q("data");
            this.stringAdapter.f(writer, commonResponse.data);
            writer.q("additionalData");
            this.stringAdapter.f(writer, commonResponse.additionalData);
            writer.q("message");
            this.stringAdapter.f(writer, commonResponse.message);
            writer.q("extras");
            this.extrasAdapter.f(writer, commonResponse.extras);
            writer.o();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return p1_2.c(36, "GeneratedJsonAdapter(CommonResponse)", "toString(...)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
