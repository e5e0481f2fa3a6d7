/*
 * Gson serializer that writes a usage report as a flat JSON object with five fixed keys, mapping
 * the start and end times to gmtStart and gmtEnd and the app name to applicationName.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.fenvarex.shared.objectmodel.LHUsageReportV2;

import java.lang.reflect.Type;

public final class LHUsageReportSerializer implements JsonSerializer<LHUsageReportV2> {
  @Override
  public JsonElement serialize(LHUsageReportV2 src, Type type, JsonSerializationContext context) {
    JsonObject json = new JsonObject();
    // A null source still produces an object, with each of the five keys added as a JSON null.
    json.addProperty("uid", src != null ? src.uid : null);
    json.addProperty("gmtStart", src != null ? Long.valueOf(src.startTime) : null);
    json.addProperty("gmtEnd", src != null ? src.endTime : null);
    json.addProperty("packageName", src != null ? src.packageName : null);
    json.addProperty("applicationName", src != null ? src.appName : null);
    return json;
  }
}
