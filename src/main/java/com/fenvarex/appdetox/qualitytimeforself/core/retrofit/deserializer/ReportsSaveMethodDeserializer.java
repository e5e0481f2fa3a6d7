/*
 * Turns a JSON string into a SaveMethod. Null falls back to API. Any other string must equal a
 * constant name exactly, case included, or valueOf throws IllegalArgumentException.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer;

import app.main.core.data.reports.model.SaveMethod;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ReportsSaveMethodDeserializer implements JsonDeserializer<SaveMethod> {
    @Override
    public SaveMethod deserialize(JsonElement json, Type type,
                                  JsonDeserializationContext context) {
        String str = json != null ? json.getAsString() : null;
        return str == null ? SaveMethod.API : SaveMethod.valueOf(str);
    }
}
