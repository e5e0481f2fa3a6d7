/*
 * Reads one day's unlock count from the gmtDate and unlocksCount keys and marks it sent.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenvarex.shared.objectmodel.QTUnlocksCount;

import java.lang.reflect.Type;

public final class QTUnlockCountDeserializer implements JsonDeserializer<QTUnlocksCount> {

    @Override
    public QTUnlocksCount deserialize(JsonElement json, Type type,
                                      JsonDeserializationContext context) {
        QTUnlocksCount count = new QTUnlocksCount();
        // A null element returns a fresh QTUnlocksCount untouched, with sent not set. Otherwise
        // both keys are required: an absent key makes get return null, and the chained call
        // throws.
        if (json != null) {
            JsonObject jo = json.getAsJsonObject();
            count.date = jo.get("gmtDate").getAsLong();
            count.unlocksCount = jo.get("unlocksCount").getAsInt();
            count.sent = true;
        }
        return count;
    }
}
