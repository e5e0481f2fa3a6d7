/*
 * Reads an action name as a string and hands it, null included, to safeValueOf. That method alone
 * decides which Action a null or unrecognized name becomes; no check or case change happens here.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.AppVersionValidationInfo;

import java.lang.reflect.Type;

public final class VersionActionDeserializer implements JsonDeserializer<AppVersionValidationInfo.Action> {
    @Override
    public AppVersionValidationInfo.Action deserialize(JsonElement json, Type type,
                                                       JsonDeserializationContext context) {
        String actionStr = json != null ? json.getAsString() : null;
        return AppVersionValidationInfo.Action.Companion.safeValueOf(actionStr);
    }
}
