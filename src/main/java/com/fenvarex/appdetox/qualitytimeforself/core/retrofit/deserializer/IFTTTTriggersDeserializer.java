/*
 * Builds an IftttTrigger from JSON that arrives either as an object or as a string holding JSON
 * text, which is parsed first. The object's "threshold" becomes the trigger value and "type" names
 * the enum constant. Missing keys or a non-object payload fall back to -1 and APP_USAGE. Every
 * trigger comes back enabled, with generateUidAndPackageName(null) run last.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.fenvarex.shared.objectmodel.IftttTrigger;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

public final class IFTTTTriggersDeserializer implements JsonDeserializer<IftttTrigger> {

    @Override
    public IftttTrigger deserialize(JsonElement json, Type type,
                                    JsonDeserializationContext context) {
        JsonObject obj;
        if (json instanceof JsonObject) {
            obj = json.getAsJsonObject();
        } else {
            // Anything else is expected to carry the trigger as a JSON text
            StringReader stringReader = new StringReader(json != null ? json.getAsString() : null);
            JsonElement p;
            try {
                JsonReader reader = new JsonReader(stringReader);
                p = JsonParser.parseReader(reader);
                // A JsonNull result skips the trailing check. Otherwise text such as "{} x" fails
                // here, because parsing stopped after the first value.
                if (!(p instanceof JsonNull) && reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            // An array, primitive or JsonNull leaves obj null, which sends every field below to
            // its default.
            obj = p instanceof JsonObject ? (JsonObject) p : null;
        }

        IftttTrigger trigger = new IftttTrigger();
        trigger.value = obj != null && obj.get("threshold") != null ? obj.get("threshold").getAsInt() : -1;
        String typeStr = obj != null && obj.get("type") != null ? obj.get("type").getAsString() : null;
        if (typeStr != null) {
            // Upper-casing lets a lowercase "app_usage" match APP_USAGE. A name matching no
            // constant still makes valueOf throw IllegalArgumentException.
            typeStr = typeStr.toUpperCase();
        } else {
            typeStr = "APP_USAGE";
        }

        trigger.type = IftttTrigger.Type.valueOf(typeStr);
        trigger.enabled = true;
        trigger.generateUidAndPackageName(null);

        return trigger;
    }
}
