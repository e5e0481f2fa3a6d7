/*
 * Reads and writes FlagsEntity as a JSON object with the keys INCOMING_COMMANDS and
 * SERVICE_PROPERTIES. fromJson puts each key's boolean into a nullable local and skips keys it
 * does not know. It builds the entity only when both keys were present and non-null. toJson writes
 * both keys back in the same order. Errors name the Java property and the JSON key together, for
 * example isUserIncomingCommands with INCOMING_COMMANDS.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import options.Options;

import collections.EmptySet;

import java.io.IOException;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import strings.Strings;

public final class FlagsEntityJsonAdapter extends JsonAdapter {
    /**
     * One primitive boolean adapter serves both keys; the label it was requested under names only
     * the first of them.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final Options options;

    public FlagsEntityJsonAdapter(Moshi moshi) {
        // Index 0 is INCOMING_COMMANDS and index 1 is SERVICE_PROPERTIES, matching the branches in
        // fromJson.
        Options options = Options.of("INCOMING_COMMANDS", "SERVICE_PROPERTIES");
        this.options = options;
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isUserIncomingCommands");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        reader.beginObject();
        Boolean isUserIncomingCommands = null;
        Boolean isServicePropertiesUpdated = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    isUserIncomingCommands = this.booleanAdapter.fromJson(reader);
                    if (isUserIncomingCommands == null) {
                        // A present key holding null is an error; it does not default to false.
                        throw Util.unexpectedNull("isUserIncomingCommands", "INCOMING_COMMANDS", reader);
                    }
                } else if (index == 1) {
                    isServicePropertiesUpdated = this.booleanAdapter.fromJson(reader);
                    if (isServicePropertiesUpdated == null) {
                        throw Util.unexpectedNull("isServicePropertiesUpdated", "SERVICE_PROPERTIES", reader);
                    }
                } else {
                    continue;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Neither key has a default: an object missing one of them, such as
        // {"INCOMING_COMMANDS":true}, fails with missingProperty for SERVICE_PROPERTIES rather
        // than reading it as false.
        if (isUserIncomingCommands == null) {
            throw Util.missingProperty("isUserIncomingCommands", "INCOMING_COMMANDS", reader);
        }
        boolean booleanValue = isUserIncomingCommands.booleanValue();
        if (isServicePropertiesUpdated != null) {
            // Arguments follow the constructor's order, with incoming commands first.
            return new FlagsEntity(booleanValue, isServicePropertiesUpdated.booleanValue());
        }
        throw Util.missingProperty("isServicePropertiesUpdated", "SERVICE_PROPERTIES", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        FlagsEntity flagsEntity = (FlagsEntity) value;
        if (flagsEntity != null) {
            writer.beginObject();
            writer.name("INCOMING_COMMANDS");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(flagsEntity.isUserIncomingCommands));
            writer.name("SERVICE_PROPERTIES");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(flagsEntity.isServicePropertiesUpdated));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return Strings.build(33, "GeneratedJsonAdapter(FlagsEntity)", "toString(...)");
    }
}
