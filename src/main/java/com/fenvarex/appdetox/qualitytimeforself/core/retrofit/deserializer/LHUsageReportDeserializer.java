/*
 * Maps a usage-report JSON object onto LHUsageReportV2, renaming applicationName to appName and
 * gmtStart/gmtEnd to startTime/endTime. Absent keys or a null element leave the strings null and
 * the times -1, and every result is marked sent.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenvarex.shared.objectmodel.LHUsageReportV2;

import java.lang.reflect.Type;

public final class LHUsageReportDeserializer implements JsonDeserializer<LHUsageReportV2> {

    @Override
    public LHUsageReportV2 deserialize(JsonElement json, Type type,
                                       JsonDeserializationContext context) {
        // A non-object element makes getAsJsonObject throw IllegalStateException rather than fall
        // back to defaults.
        JsonObject jo = json != null ? json.getAsJsonObject() : null;
        LHUsageReportV2 usageReport = new LHUsageReportV2();
        usageReport.uid = jo != null && jo.get("uid") != null ? jo.get("uid").getAsString() : null;
        usageReport.packageName = jo != null && jo.get("packageName") != null ? jo.get("packageName").getAsString() : null;
        usageReport.appName = jo != null && jo.get("applicationName") != null ? jo.get("applicationName").getAsString() : null;
        usageReport.startTime = jo != null && jo.get("gmtStart") != null ? jo.get("gmtStart").getAsLong() : -1;
        usageReport.endTime = jo != null && jo.get("gmtEnd") != null ? jo.get("gmtEnd").getAsLong() : -1;
        // Set to true whatever the input, including a null element.
        usageReport.sent = true;
        return usageReport;
    }
}
