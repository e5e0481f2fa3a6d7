package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.fenvarex.appdetox.qualitytimeforself.core.User;

import java.lang.reflect.Type;

public final class UserTypeDeserializer implements JsonDeserializer<User.Kind> {
    @Override
    public User.Kind deserialize(JsonElement json, Type type,
                                 JsonDeserializationContext context) {
        String kind = json != null ? json.getAsString() : null;
        // Null maps to UNDEFINED. Other strings must match a Kind name exactly, case included, or
        // valueOf throws.
        return kind == null ? User.Kind.UNDEFINED : User.Kind.valueOf(kind);
    }
}
