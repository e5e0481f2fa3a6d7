/*
 * Converts between JSON objects and GetDailyAverageTimeInfoResponse, reading the nested data
 * object through an adapter for DailyAverageTimeInfoEntity. Reading gathers the five known keys
 * into locals, and after the object ends it requires both code and data before calling the public
 * constructor. Writing emits the same five keys in a fixed order.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response;

import ab.u7_2;

import com.fenvarex.appdetox.qualitytime.data.entity.DailyAverageTimeInfoEntity;

import f7.g;

import hd.x_2;

import java.io.IOException;

import o8.c0_2;
import o8.m_2;
import o8.p_2;
import o8.s_2;

import q8.e_2;

import sb.p1_2;

public final class GetDailyAverageTimeInfoResponseJsonAdapter extends m_2 {
    public final m_2 dataAdapter;
    public final m_2 extrasAdapter;
    public final m_2 intAdapter;
    public final g options;
    public final m_2 stringAdapter;

    public GetDailyAverageTimeInfoResponseJsonAdapter(c0_2 moshi) {
        u7_2.u(moshi, "moshi");
        // The read branches depend on these positions: code=0, message=1, additionalData=2,
        // data=3, extras=4.
        this.options = g.q("code", "message", "additionalData", "data", "extras");
        x_2 noAnnotations = x_2.a;
        this.intAdapter = moshi.c(Integer.TYPE, noAnnotations, "code");
        // Used for both message and additionalData, in reading and in writing.
        this.stringAdapter = moshi.c(String.class, noAnnotations, "message");
        this.dataAdapter = moshi.c(DailyAverageTimeInfoEntity.class, noAnnotations, "data");
        this.extrasAdapter = moshi.c(Object.class, noAnnotations, "extras");
    }

    /**
     * Expects a JSON object. Keys outside options (index -1) go to reader.o0 and reader.q0, and a
     * repeated key overwrites the earlier value. A JSON null for code or data fails at once
     * through e_2.j. An absent code or data fails after the loop through e_2.e. message,
     * additionalData and extras may be absent or null.
     */
    @Override // o8.m_2
    public final Object b(p_2 reader) {
        u7_2.u(reader, "reader");
        reader.b();
        Integer code = null;
        String message = null;
        String additionalData = null;
        DailyAverageTimeInfoEntity dailyAverageTimeInfoEntity = null;
        Object extras = null;
        while (reader.u()) {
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
                                dailyAverageTimeInfoEntity = (DailyAverageTimeInfoEntity) this.dataAdapter.b(reader);
                                // Rejecting null here keeps data non-null in every constructed
                                // response, which the response's hashCode relies on.
                                if (dailyAverageTimeInfoEntity == null) {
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
        // code is checked first, so JSON missing both code and data reports code. Example:
        // {"code":3,"message":"x"} passes this check and then fails on the missing data.
        if (code == null) {
            throw e_2.e("code", "code", reader);
        }
        int intValue = code.intValue();
        if (dailyAverageTimeInfoEntity != null) {
            return new GetDailyAverageTimeInfoResponse(intValue, message, additionalData, dailyAverageTimeInfoEntity, extras);
        }
        throw e_2.e("data_", "data", reader);
    }

    /**
     * Writes code, message, additionalData, data and extras in that order through their adapters.
     * A null value throws NullPointerException rather than writing JSON null.
     */
    @Override
    public final void f(s_2 writer, Object value) throws IOException {
        GetDailyAverageTimeInfoResponse dailyAverageTimeInfoResponse = (GetDailyAverageTimeInfoResponse) value;
        u7_2.u(writer, "writer");
        if (dailyAverageTimeInfoResponse != null) {
            writer.b();
            writer.q("code");
            this.intAdapter.f(writer, Integer.valueOf(dailyAverageTimeInfoResponse.code));
            writer.q("message");
            this.stringAdapter.f(writer, dailyAverageTimeInfoResponse.message);
            writer.q("additionalData");
            this.stringAdapter.f(writer, dailyAverageTimeInfoResponse.additionalData);
            writer.q("data");
            this.dataAdapter.f(writer, dailyAverageTimeInfoResponse.data);
            writer.q("extras");
            this.extrasAdapter.f(writer, dailyAverageTimeInfoResponse.extras);
            writer.o();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return p1_2.c(53, "GeneratedJsonAdapter(GetDailyAverageTimeInfoResponse)", "toString(...)");
    }
}
