/*
 * Converts UpdatedSettingsResponse objects to and from JSON objects keyed code, message,
 * additionalData, data and extras. The constructor gets one delegate adapter per field type from
 * the moshi instance. Both the read method b and the write method f pass each field through those
 * delegates. Reading requires code and data, while message, additionalData and extras may stay
 * null.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import com.fenvarex.appdetox.qualitytime.data.entity.ModificationFlagsEntity;

import f7.g;

import hd.x_2;

import java.io.IOException;

import o8.c0_2;
import o8.m_2;
import o8.p_2;
import o8.s_2;

import q8.e_2;

import sb.p1_2;

public final class UpdatedSettingsResponseJsonAdapter extends m_2 {

    public final m_2 anyAdapter;

    public final m_2 intAdapter;

    public final m_2 modificationFlagsEntityAdapter;

    /**
     * Each name's position in this list is the index the read loop branches on: 0 code, 1 message,
     * 2 additionalData, 3 data, 4 extras. Reordering the names without reordering the branches
     * would store values in the wrong fields.
     */
    public final g options;

    /**
     * Shared by message and additionalData, although it is requested under the name message.
     */
    public final m_2 stringAdapter;

    public UpdatedSettingsResponseJsonAdapter(c0_2 moshi) {
        u7_2.u(moshi, "moshi");
        this.options = g.q("code", "message", "additionalData", "data", "extras");
        Class cls = Integer.TYPE;
        x_2 noAnnotations = x_2.a;
        this.intAdapter = moshi.c(cls, noAnnotations, "code");
        this.stringAdapter = moshi.c(String.class, noAnnotations, "message");
        this.modificationFlagsEntityAdapter = moshi.c(ModificationFlagsEntity.class, noAnnotations, "data");
        this.anyAdapter = moshi.c(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object b(p_2 reader) {
        u7_2.u(reader, "reader");
        reader.b();
        // All five locals start null, so after the loop a null still marks a key that was never
        // read; code is boxed for this reason.
        Integer code = null;
        String message = null;
        String additionalData = null;
        ModificationFlagsEntity data = null;
        Object extras = null;
        while (reader.u()) {
            int index = reader.d0(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    extras = this.anyAdapter.b(reader);
                                }
                            } else {
                                data = (ModificationFlagsEntity) this.modificationFlagsEntityAdapter.b(reader);
                                // A data key for which the delegate returns null fails here,
                                // inside the loop, instead of at the final check.
                                if (data == null) {
                                    throw e_2.j("data_", "data", reader);
                                }
                            }
                        } else {
                            additionalData = (String) this.stringAdapter.b(reader);
                        }
                    } else {
                        message = (String) this.stringAdapter.b(reader);
                    }
                } else {
                    code = (Integer) this.intAdapter.b(reader);
                    if (code == null) {
                        throw e_2.j("code", "code", reader);
                    }
                }
            } else {
                // Unknown property: skip both its name and its value
                reader.o0();
                reader.q0();
            }
        }
        reader.q();
        // A null code value already threw inside the loop, so a null here means no code key was
        // read. Code is checked before data, so an object lacking both reports the code error.
        if (code == null) {
            throw e_2.e("code", "code", reader);
        }
        int codeValue = code.intValue();
        if (data != null) {
            return new UpdatedSettingsResponse(codeValue, message, additionalData, data, extras);
        }
        throw e_2.e("data_", "data", reader);
    }

    @Override
    public final void f(s_2 writer, Object value) throws IOException {
        UpdatedSettingsResponse response = (UpdatedSettingsResponse) value;
        u7_2.u(writer, "writer");
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All five keys are written on every call in options order, and a null message,
        // additionalData or extras is passed straight to its delegate.
        writer.b();
        writer.q("code");
        this.intAdapter.f(writer, response.code);
        writer.q("message");
        this.stringAdapter.f(writer, response.message);
        writer.q("additionalData");
        this.stringAdapter.f(writer, response.additionalData);
        writer.q("data");
        this.modificationFlagsEntityAdapter.f(writer, response.data);
        writer.q("extras");
        this.anyAdapter.f(writer, response.extras);
        writer.o();
    }

    @Override
    public final String toString() {
        // 45 equals the literal's length: 21 characters for GeneratedJsonAdapter( plus 23 for
        // UpdatedSettingsResponse plus 1 for the closing parenthesis.
        return p1_2.c(45, "GeneratedJsonAdapter(UpdatedSettingsResponse)", "toString(...)");
    }
}
