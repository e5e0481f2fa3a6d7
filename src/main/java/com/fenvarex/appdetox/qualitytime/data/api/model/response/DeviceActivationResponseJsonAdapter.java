/*
 * Converts between JSON objects and DeviceActivationResponse in both directions, with the nested
 * data object handled by an adapter for DeviceActivationEntity. Reading collects the five known
 * keys into locals and calls the public constructor once the object ends. Of the five, only code
 * must be present. Writing emits the same keys in a fixed order.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import com.fenvarex.appdetox.qualitytime.data.entity.DeviceActivationEntity;

import f7.g;

import hd.x_2;

import java.io.IOException;

import o8.c0_2;
import o8.m_2;
import o8.p_2;
import o8.s_2;

import q8.e_2;

import sb.p1_2;

public final class DeviceActivationResponseJsonAdapter extends m_2 {
    public final m_2 dataAdapter;
    public final m_2 extrasAdapter;
    public final m_2 intAdapter;
    public final g options;
    public final m_2 stringAdapter;

    public DeviceActivationResponseJsonAdapter(c0_2 moshi) {
        u7_2.u(moshi, "moshi");
        // The read branches depend on these positions: code=0, message=1, additionalData=2,
        // data=3, extras=4. This order differs from the one in CommonResponseJsonAdapter.
        this.options = g.q("code", "message", "additionalData", "data", "extras");
        x_2 noAnnotations = x_2.a;
        this.intAdapter = moshi.c(Integer.TYPE, noAnnotations, "code");
        // Shared by message and additionalData, although it is requested under the name message.
        this.stringAdapter = moshi.c(String.class, noAnnotations, "message");
        this.dataAdapter = moshi.c(DeviceActivationEntity.class, noAnnotations, "data");
        this.extrasAdapter = moshi.c(Object.class, noAnnotations, "extras");
    }

    /**
     * Expects a JSON object. Keys not in options (index -1) go to reader.o0 and reader.q0, and a
     * repeated key overwrites the earlier value. message, additionalData, data and extras stay
     * null when they are absent or JSON null. code fails through e_2.j when it is null and through
     * e_2.e when it is absent.
     */
    @Override
    public final Object b(p_2 reader) {
        u7_2.u(reader, "reader");
        reader.b();
        Integer code = null;
        String message = null;
        String additionalData = null;
        DeviceActivationEntity deviceActivationEntity = null;
        Object extras = null;
        while (reader.u()) {
            int index = reader.d0(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        message = (String) this.stringAdapter.b(reader);
                    } else if (index == 2) {
                        additionalData = (String) this.stringAdapter.b(reader);
                    } else if (index == 3) {
                        deviceActivationEntity = (DeviceActivationEntity) this.dataAdapter.b(reader);
                    } else if (index == 4) {
                        extras = this.extrasAdapter.b(reader);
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
        // Example: {"code":0} alone yields code 0 with the four other properties null, while
        // {"data":{}} without code throws.
        if (code != null) {
            return new DeviceActivationResponse(code.intValue(), message, additionalData, deviceActivationEntity, extras);
        }
        throw e_2.e("code", "code", reader);
    }

    /**
     * Writes code, message, additionalData, data and extras in that order. A null value throws
     * NullPointerException instead of writing JSON null.
     */
    @Override
    public final void f(s_2 writer, Object value) throws IOException {
        DeviceActivationResponse response = (DeviceActivationResponse) value;
        u7_2.u(writer, "writer");
        if (response != null) {
            writer.b();
            writer.q("code");
            this.intAdapter.f(writer, Integer.valueOf(response.code));
            writer.q("message");
            this.stringAdapter.f(writer, response.message);
            writer.q("additionalData");
            this.stringAdapter.f(writer, response.additionalData);
            writer.q("data");
            this.dataAdapter.f(writer, response.data);
            writer.q("extras");
            this.extrasAdapter.f(writer, response.extras);
            writer.o();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return p1_2.c(46, "GeneratedJsonAdapter(DeviceActivationResponse)", "toString(...)");
    }
}
