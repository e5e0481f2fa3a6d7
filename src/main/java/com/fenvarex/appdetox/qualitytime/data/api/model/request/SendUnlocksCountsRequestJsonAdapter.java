/*
 * Converts SendUnlocksCountsRequest to and from a JSON object holding one key, unlocksCounts. The
 * key's value is decoded through a list adapter obtained from the Moshi instance. fromJson reads
 * all keys, keeps the list, and constructs the request once the object ends. toJson writes the
 * single key.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import b0.a_2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.fenvarex.appdetox.qualitytime.data.entity.UnlocksCountEntity;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import strings.Strings;

public final class SendUnlocksCountsRequestJsonAdapter extends JsonAdapter<SendUnlocksCountsRequest> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<UnlocksCountEntity>> unlocksCountsAdapter;

    public SendUnlocksCountsRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("unlocksCounts");
        this.unlocksCountsAdapter = moshi.adapter(a_2.R(UnlocksCountEntity.class), EmptySet.INSTANCE, "unlocksCounts");
    }

    @Override
    public String toString() {
        return Strings.build(46, "GeneratedJsonAdapter(SendUnlocksCountsRequest)", "toString(...)");
    }

    @Override
    public SendUnlocksCountsRequest fromJson(JsonReader jsonReader) throws IOException {
        SendUnlocksCountsRequest sendUnlocksCountsRequest;
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<UnlocksCountEntity> list = null;
        while (jsonReader.hasNext()) {
            // With a one-name options table, any result other than -1 is the unlocksCounts key, so
            // only the -1 case needs testing.
            if (jsonReader.selectName(this.options) == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                list = this.unlocksCountsAdapter.fromJson(jsonReader);
                // A JSON null for the list throws here, rather than producing a request with a
                // null list, which the constructor itself would accept.
                if (list == null) {
                    throw Util.unexpectedNull("unlocksCounts", "unlocksCounts", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // An absent key, as in {}, fails with missingProperty. An empty array [] is accepted and
        // yields a request with an empty list.
        if (list != null) {
            sendUnlocksCountsRequest = new SendUnlocksCountsRequest(list);
        } else {
            throw Util.missingProperty("unlocksCounts", "unlocksCounts", jsonReader);
        }
        return sendUnlocksCountsRequest;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, SendUnlocksCountsRequest sendUnlocksCountsRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (sendUnlocksCountsRequest == null) {
            // A null request is refused; wrapping the adapter with nullSafe is what allows JSON
            // null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("unlocksCounts");
        this.unlocksCountsAdapter.toJson(jsonWriter, sendUnlocksCountsRequest.unlocksCounts);
        jsonWriter.endObject();
    }
}
