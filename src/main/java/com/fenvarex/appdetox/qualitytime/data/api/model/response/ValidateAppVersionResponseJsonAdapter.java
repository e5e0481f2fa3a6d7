/*
 * Converts ValidateAppVersionResponse objects to and from JSON objects keyed code, message,
 * additionalData, data and extras. The constructor gets delegate adapters for int, String,
 * AppVersionValidationInfoEntity and Object from the moshi instance. The read method b sends each
 * key to one of them and builds the response after the loop, and the write method f emits the five
 * keys in a fixed order. Code and data are both mandatory on read, as in the settings adapter,
 * whereas the user adapter requires only code.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import com.fenvarex.appdetox.qualitytime.data.entity.AppVersionValidationInfoEntity;

import f7.g;

import hd.x_2;

import java.io.IOException;

import o8.c0_2;
import o8.m_2;
import o8.p_2;
import o8.s_2;

import q8.e_2;

import sb.p1_2;

public final class ValidateAppVersionResponseJsonAdapter extends m_2 {

    /**
     * Serves the data key. Its results must be non-null, because the response's hashCode reads
     * data without a guard.
     */
    public final m_2 appVersionValidationInfoEntityAdapter;

    public final m_2 anyAdapter;

    public final m_2 intAdapter;

    public final g options;

    public final m_2 stringAdapter;

    public ValidateAppVersionResponseJsonAdapter(c0_2 moshi) {
        u7_2.u(moshi, "moshi");
        // The read loop's branches rely on these positions: 0 code, 1 message, 2 additionalData, 3
        // data, 4 extras.
        this.options = g.q("code", "message", "additionalData", "data", "extras");
        Class cls = Integer.TYPE;
        x_2 noAnnotations = x_2.a;
        this.intAdapter = moshi.c(cls, noAnnotations, "code");
        this.stringAdapter = moshi.c(String.class, noAnnotations, "message");
        this.appVersionValidationInfoEntityAdapter = moshi.c(AppVersionValidationInfoEntity.class, noAnnotations, "data");
        this.anyAdapter = moshi.c(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object b(p_2 reader) {
        u7_2.u(reader, "reader");
        reader.b();
        Integer code = null;
        String message = null;
        String additionalData = null;
        AppVersionValidationInfoEntity data = null;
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
                                data = (AppVersionValidationInfoEntity) this.appVersionValidationInfoEntityAdapter.b(reader);
                                // A data value for which the delegate returns null is rejected
                                // here rather than stored.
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
        // A null code value already threw inside the loop, so a null here means no code key
        // appeared. With both keys absent, the code error is the one raised.
        if (code == null) {
            throw e_2.e("code", "code", reader);
        }
        int codeValue = code.intValue();
        // The same reasoning holds for data: only an absent data key reaches this point as null.
        if (data != null) {
            return new ValidateAppVersionResponse(codeValue, message, additionalData, data, extras);
        }
        throw e_2.e("data_", "data", reader);
    }

    @Override
    public final void f(s_2 writer, Object value) throws IOException {
        ValidateAppVersionResponse response = (ValidateAppVersionResponse) value;
        u7_2.u(writer, "writer");
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every key is written on each call in options order, and a null message, additionalData
        // or extras goes straight to its delegate.
        writer.b();
        writer.q("code");
        this.intAdapter.f(writer, response.code);
        writer.q("message");
        this.stringAdapter.f(writer, response.message);
        writer.q("additionalData");
        this.stringAdapter.f(writer, response.additionalData);
        writer.q("data");
        this.appVersionValidationInfoEntityAdapter.f(writer, response.data);
        writer.q("extras");
        this.anyAdapter.f(writer, response.extras);
        writer.o();
    }

    @Override
    public final String toString() {
        // 48 equals the literal's length: 21 for GeneratedJsonAdapter( plus 26 for
        // ValidateAppVersionResponse plus 1 for the closing parenthesis.
        return p1_2.c(48, "GeneratedJsonAdapter(ValidateAppVersionResponse)", "toString(...)");
    }
}
