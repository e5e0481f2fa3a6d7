package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import app.lock.model.LicenseTier;

import java.lang.reflect.Type;

public final class UserTypeDeserializer implements JsonDeserializer<LicenseTier> {
    @Override
    public LicenseTier deserialize(JsonElement json, Type type,
                                 JsonDeserializationContext context) {
        String kind = json != null ? json.getAsString() : null;
        // Null maps to UNDEFINED. Other strings must match a LicenseTier name exactly, case included, or
        // valueOf throws.
        return kind == null ? LicenseTier.UNDEFINED : LicenseTier.valueOf(kind);
    }
}
