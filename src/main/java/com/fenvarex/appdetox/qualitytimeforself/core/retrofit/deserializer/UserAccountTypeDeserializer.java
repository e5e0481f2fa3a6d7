package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.fenvarex.appdetox.qualitytimeforself.core.AccountType;

import java.lang.reflect.Type;

public final class UserAccountTypeDeserializer implements JsonDeserializer<AccountType> {
    @Override
    public AccountType deserialize(JsonElement json, Type type,
                                   JsonDeserializationContext context) {
        String accType = json != null ? json.getAsString() : null;
        // A null string is passed on as it is. parse alone decides what null or an unknown
        // value maps to.
        return AccountType.Companion.parse(accType);
    }
}
