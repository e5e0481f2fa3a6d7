/*
 * Gson serializer that writes an unlock count as a two-key JSON object: gmtDate from the date and
 * unlocksCount from the count.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.fenvarex.shared.objectmodel.QTUnlocksCount;

import java.lang.reflect.Type;

public final class QTUnlockCountSerializer implements JsonSerializer<QTUnlocksCount> {
  @Override
  public JsonElement serialize(QTUnlocksCount src, Type type, JsonSerializationContext context) {
    JsonObject json = new JsonObject();
    // Unlike the usage-report serializer, this one has no null check, so src must not be null.
    json.addProperty("gmtDate", src.date);
    json.addProperty("unlocksCount", src.unlocksCount);
    return json;
  }
}
