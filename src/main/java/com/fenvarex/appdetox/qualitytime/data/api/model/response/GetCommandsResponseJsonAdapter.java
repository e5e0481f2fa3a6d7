/*
 * Converts between JSON objects and GetCommandsResponse, reading the data array through an adapter
 * for a list type built from DeviceCommandEntity. Reading gathers the five known keys into locals,
 * then requires both code and data before calling the public constructor. Writing emits the same
 * five keys in a fixed order.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import b0.a_2;

import com.fenvarex.appdetox.qualitytime.data.entity.DeviceCommandEntity;

import f7.g;

import hd.x_2;

import java.io.IOException;
import java.util.List;

import o8.c0_2;
import o8.m_2;
import o8.p_2;
import o8.s_2;

import q8.e_2;

import sb.p1_2;

public final class GetCommandsResponseJsonAdapter extends m_2 {
    public final m_2 dataAdapter;
    public final m_2 extrasAdapter;
    public final m_2 intAdapter;
    public final g options;
    public final m_2 stringAdapter;

    public GetCommandsResponseJsonAdapter(c0_2 moshi) {
        u7_2.u(moshi, "moshi");
        // Positions give the indices the read branches use: code=0, message=1, additionalData=2,
        // data=3, extras=4.
        this.options = g.q("code", "message", "additionalData", "data", "extras");
        x_2 noAnnotations = x_2.a;
        this.intAdapter = moshi.c(Integer.TYPE, noAnnotations, "code");
        this.stringAdapter = moshi.c(String.class, noAnnotations, "message");
        // The type passed is a_2.R applied to DeviceCommandEntity.class, and b casts what this
        // adapter returns to List.
        this.dataAdapter = moshi.c(a_2.R(DeviceCommandEntity.class), noAnnotations, "data");
        this.extrasAdapter = moshi.c(Object.class, noAnnotations, "extras");
    }

    /**
     * Expects a JSON object. Unlisted keys go to reader.o0 and reader.q0, and the later of two
     * duplicate keys wins. code and data each fail at once through e_2.j when given JSON null, and
     * through e_2.e after the loop when absent. message, additionalData and extras may be absent
     * or null.
     */
    @Override
    public final Object b(p_2 reader) {
        u7_2.u(reader, "reader");
        reader.b();
        Integer code = null;
        String message = null;
        String additionalData = null;
        List<DeviceCommandEntity> list = null;
        Object extras = null;
        while  (reader.u()) {
            int index = reader.d0(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    extras = this.extrasAdapter.b(reader);
                                }
                            } else {
                                list = (List) this.dataAdapter.b(reader);
                                if (list == null) {
                                    // The first argument is "data_" while the JSON key is "data";
                                    // the same pair is used for the missing-data error below.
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
                reader.o0();
                reader.q0();
            }
        }
        reader.q();
        // code is checked before data, so JSON lacking both reports the missing code. Example:
        // {"data":[]} fails on code, while {"code":1} fails on data.
        if (code == null) {
            throw e_2.e("code", "code", reader);
        }
        int intValue = code.intValue();
        if (list != null) {
            return new GetCommandsResponse(intValue, message, additionalData, list, extras);
        }
        throw e_2.e("data_", "data", reader);
    }

    /**
     * Writes code, message, additionalData, data and extras in that order. A null value throws
     * NullPointerException.
     */
    @Override
    public final void f(s_2 writer, Object value) throws IOException {
        GetCommandsResponse commandsResponse = (GetCommandsResponse) value;
        u7_2.u(writer, "writer");
        if (commandsResponse != null) {
            writer.b();
            writer.q("code");
            this.intAdapter.f(writer, Integer.valueOf(commandsResponse.code));
            writer.q("message");
            this.stringAdapter.f(writer, commandsResponse.message);
            writer.q("additionalData");
            this.stringAdapter.f(writer, commandsResponse.additionalData);
            writer.q("data");
            this.dataAdapter.f(writer, commandsResponse.data);
            writer.q("extras");
            this.extrasAdapter.f(writer, commandsResponse.extras);
            writer.o();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return p1_2.c(41, "GeneratedJsonAdapter(GetCommandsResponse)", "toString(...)");
    }
}
