/*
 * Converts UserResponse objects to and from JSON objects keyed code, message, additionalData, data
 * and extras. It uses delegate adapters for int, String, UserEntity and Object, which the
 * constructor gets from the moshi instance. The read method b fills five locals by key and builds
 * the response after the loop, and the write method f emits all five keys in a fixed order. Only
 * code is mandatory; unlike the settings and app-version adapters, a missing or null data is
 * accepted.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import com.fenvarex.appdetox.qualitytime.data.entity.UserEntity;

import f7.g;

import hd.x_2;

import java.io.IOException;

import o8.c0_2;
import o8.m_2;
import o8.p_2;
import o8.s_2;

import q8.e_2;

import sb.p1_2;

public final class UserResponseJsonAdapter extends m_2 {

    public final m_2 anyAdapter;

    public final m_2 intAdapter;

    public final g options;

    public final m_2 stringAdapter;

    public final m_2 userEntityAdapter;

    public UserResponseJsonAdapter(c0_2 moshi) {
        u7_2.u(moshi, "moshi");
        // The read loop branches on these positions, 0 code through 4 extras, so this order and
        // the branch order must change together.
        this.options = g.q("code", "message", "additionalData", "data", "extras");
        Class cls = Integer.TYPE;
        x_2 noAnnotations = x_2.a;
        this.intAdapter = moshi.c(cls, noAnnotations, "code");
        // One delegate handles both message and additionalData.
        this.stringAdapter = moshi.c(String.class, noAnnotations, "message");
        this.userEntityAdapter = moshi.c(UserEntity.class, noAnnotations, "data");
        this.anyAdapter = moshi.c(Object.class, noAnnotations, "extras");
    }

    @Override
    public final Object b(p_2 reader) {
        u7_2.u(reader, "reader");
        reader.b();
        Integer code = null;
        String message = null;
        String additionalData = null;
        UserEntity data = null;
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
                                // There is no null check here, so a null result from the delegate
                                // is stored and reaches the constructor as null data.
                                data = (UserEntity) this.userEntityAdapter.b(reader);
                            }
                        } else {
                            additionalData = (String) this.stringAdapter.b(reader);
                        }
                    } else {
                        message = (String) this.stringAdapter.b(reader);
                    }
                } else {
                    code = (Integer) this.intAdapter.b(reader);
                    // A null code value throws at once, so after the loop code can be null only
                    // when the key never appeared.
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
        // Code is the only field checked after the loop, so a missing data, message,
        // additionalData or extras still yields a response.
        if (code != null) {
            return new UserResponse(code.intValue(), message, additionalData, data, extras);
        }
        throw e_2.e("code", "code", reader);
    }

    @Override
    public final void f(s_2 writer, Object value) throws IOException {
        UserResponse response = (UserResponse) value;
        u7_2.u(writer, "writer");
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every key is written regardless of value, and null fields, including data, go straight
        // to their delegates.
        writer.b();
        writer.q("code");
        this.intAdapter.f(writer, response.code);
        writer.q("message");
        this.stringAdapter.f(writer, response.message);
        writer.q("additionalData");
        this.stringAdapter.f(writer, response.additionalData);
        writer.q("data");
        this.userEntityAdapter.f(writer, response.data);
        writer.q("extras");
        this.anyAdapter.f(writer, response.extras);
        writer.o();
    }

    @Override
    public final String toString() {
        // 34 equals the literal's length: 21 for GeneratedJsonAdapter( plus 12 for UserResponse
        // plus 1 for the closing parenthesis.
        return p1_2.c(34, "GeneratedJsonAdapter(UserResponse)", "toString(...)");
    }
}
