/*
 * Reads and writes UpdateLocationInfoRequest as a JSON object with five keys, each required and
 * each holding a non-null string. fromJson scans the object once and routes each recognised name
 * through a nested if-chain to one of five locals, throwing as soon as any value is JSON null.
 * After the object closes, it checks the locals in constructor order and reports the first missing
 * key. toJson writes all five keys in a fixed order. One shared string adapter serves every field
 * in both directions.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import textsupport.SizedStrings;

public final class UpdateLocationInfoRequestJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public UpdateLocationInfoRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 4 follow this order: localeCountry, timezoneCountry, networkCountryIso,
        // simCountryIso, cityTimeZone. The nested branches in fromJson depend on it.
        this.options = JsonReader.Options.of("localeCountry", "timezoneCountry", "networkCountryIso", "simCountryIso", "cityTimeZone");
        // The name passed here serves only as the property name Moshi uses when resolving the
        // adapter; the same instance reads and writes all five fields.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "localeCountry");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Unknown name: skip it together with its value
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            // For index 4, the assignment inside the condition both stores
                            // cityTimeZone and tests it for null.
                            if (index == 4 && (str5 = (String) this.stringAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("cityTimeZone", "cityTimeZone", reader);
                            }
                        } else if ((str4 = (String) this.stringAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("simCountryIso", "simCountryIso", reader);
                        }
                    } else if ((str3 = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("networkCountryIso", "networkCountryIso", reader);
                    }
                } else if ((str2 = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("timezoneCountry", "timezoneCountry", reader);
                }
            } else if ((str = (String) this.stringAdapter.fromJson(reader)) == null) {
                // A repeated key overwrites the same local, so the last occurrence of each name
                // wins.
                throw Util.unexpectedNull("localeCountry", "localeCountry", reader);
            }
        }
        reader.endObject();
        // The checks run in constructor order, so an object missing both localeCountry and
        // cityTimeZone reports only localeCountry.
        if (str == null) {
            throw Util.missingProperty("localeCountry", "localeCountry", reader);
        } else if (str2 == null) {
            throw Util.missingProperty("timezoneCountry", "timezoneCountry", reader);
        } else if (str3 == null) {
            throw Util.missingProperty("networkCountryIso", "networkCountryIso", reader);
        } else if (str4 == null) {
            throw Util.missingProperty("simCountryIso", "simCountryIso", reader);
        } else if (str5 != null) {
            // Reached only when all five locals are non-null, so the constructor's own null checks
            // pass.
            return new UpdateLocationInfoRequest(str, str2, str3, str4, str5);
        } else {
            throw Util.missingProperty("cityTimeZone", "cityTimeZone", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        UpdateLocationInfoRequest updateLocationInfoRequest = (UpdateLocationInfoRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (updateLocationInfoRequest == null) {
            // A null request is refused here; wrapping the adapter with nullSafe is what permits
            // null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("localeCountry");
        this.stringAdapter.toJson(writer, updateLocationInfoRequest.localeCountry);
        writer.name("timezoneCountry");
        this.stringAdapter.toJson(writer, updateLocationInfoRequest.timezoneCountry);
        writer.name("networkCountryIso");
        this.stringAdapter.toJson(writer, updateLocationInfoRequest.networkCountryIso);
        writer.name("simCountryIso");
        this.stringAdapter.toJson(writer, updateLocationInfoRequest.simCountryIso);
        writer.name("cityTimeZone");
        this.stringAdapter.toJson(writer, updateLocationInfoRequest.cityTimeZone);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return SizedStrings.build(47, "GeneratedJsonAdapter(UpdateLocationInfoRequest)", "toString(...)");
    }
}
