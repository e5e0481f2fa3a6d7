/*
 * Reads and writes ValidatePurchaseRequest as a JSON object with two required, non-null string
 * keys, purchaseId and purchaseToken. fromJson matches names through the options table, skips
 * unknown ones, and throws at once on a JSON null. After the object closes, it throws for the
 * first key that never appeared. toJson writes both keys in a fixed order through the single
 * shared string adapter.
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

public final class ValidatePurchaseRequestJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public ValidatePurchaseRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // purchaseId is index 0 and purchaseToken is index 1; the branch tests in fromJson rely on
        // this order.
        this.options = JsonReader.Options.of("purchaseId", "purchaseToken");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "purchaseId");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // Unknown name: skip it together with its value
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1 && (str2 = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader);
                }
            } else if ((str = (String) this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("purchaseId", "purchaseId", reader);
            }
        }
        reader.endObject();
        // When neither key is present, only purchaseId is reported as missing, because it is
        // checked first.
        if (str == null) {
            throw Util.missingProperty("purchaseId", "purchaseId", reader);
        } else if (str2 != null) {
            return new ValidatePurchaseRequest(str, str2);
        } else {
            throw Util.missingProperty("purchaseToken", "purchaseToken", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ValidatePurchaseRequest validatePurchaseRequest = (ValidatePurchaseRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (validatePurchaseRequest == null) {
            // Only the request object needs a check here, because the constructor has already
            // rejected null fields.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("purchaseId");
        this.stringAdapter.toJson(writer, validatePurchaseRequest.purchaseId);
        writer.name("purchaseToken");
        this.stringAdapter.toJson(writer, validatePurchaseRequest.purchaseToken);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return SizedStrings.build(45, "GeneratedJsonAdapter(ValidatePurchaseRequest)", "toString(...)");
    }
}
