/*
 * Converts DeviceCommandEntity to and from a JSON object with the keys name, commandId,
 * collapsingCommandNames and parameters, using Moshi. The constructor builds the key table and the
 * delegate adapters once. fromJson then streams the object's members, dispatches each key by its
 * position in that table and keeps the values in locals. It builds the entity only after every key
 * has been seen with a non-null value. toJson writes the same four keys back in a fixed order
 * through the same delegates.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import types.TypeFactory;

import options.Options;

import collections.EmptySet;

import java.io.IOException;
import java.util.List;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import strings.Strings;

public final class DeviceCommandEntityJsonAdapter extends JsonAdapter {
    /**
     * Delegate for the List<String> type built with TypeFactory.listOf; the entity constructor
     * receives its result as a raw List.
     */
    public final JsonAdapter<List> collapsingCommandNamesAdapter;
    public final JsonAdapter<Long> commandIdAdapter;
    /**
     * The order of the keys fixes the indexes selectName returns: 0 is name, 1 is commandId, 2 is
     * collapsingCommandNames and 3 is parameters.
     */
    public final Options options;
    /**
     * One adapter serves both name and parameters, since both are plain strings.
     */
    public final JsonAdapter<String> stringAdapter;

    public DeviceCommandEntityJsonAdapter(Moshi moshi) {
        Options options = Options.of("name", "commandId", "collapsingCommandNames", "parameters");
        this.options = options;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "name");
        // Long.TYPE requests the primitive long adapter, so commandId ends up as a long in the
        // entity.
        this.commandIdAdapter = moshi.adapter(Long.TYPE, emptySet, "commandId");
        this.collapsingCommandNamesAdapter = moshi.adapter(TypeFactory.listOf(String.class), emptySet, "collapsingCommandNames");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        reader.beginObject();
        Long commandId = null;
        String name = null;
        String parameters = null;
        List collapsingCommandNames = null;
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for a key that is not listed
            // there.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        // A key that is present but holds JSON null fails at once instead of
                        // counting as absent; the error reports the property name together with
                        // the JSON key.
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                } else if (index == 1) {
                    commandId = this.commandIdAdapter.fromJson(reader);
                    if (commandId == null) {
                        throw Util.unexpectedNull("commandId", "commandId", reader);
                    }
                } else if (index == 2) {
                    collapsingCommandNames = this.collapsingCommandNamesAdapter.fromJson(reader);
                    if (collapsingCommandNames == null) {
                        throw Util.unexpectedNull("collapsingCommandNames", "collapsingCommandNames", reader);
                    }
                } else if (index == 3) {
                    parameters = this.stringAdapter.fromJson(reader);
                    if (parameters == null) {
                        throw Util.unexpectedNull("parameters", "parameters", reader);
                    }
                } else {
                    continue;
                }
            } else {
                // An unknown key is consumed together with its whole value, so extra fields in the
                // input do not break parsing.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Required fields are checked in declaration order, so the error names the first one
        // missing; for {"commandId":1} it reports name even though three fields are absent. A key
        // repeated in the input overwrites its earlier value.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (commandId == null) {
            throw Util.missingProperty("commandId", "commandId", reader);
        }
        // Unboxing is safe only because the null check just above has passed.
        long longValue = commandId.longValue();
        if (collapsingCommandNames == null) {
            throw Util.missingProperty("collapsingCommandNames", "collapsingCommandNames", reader);
        }
        if (parameters != null) {
            return new DeviceCommandEntity(name, longValue, collapsingCommandNames, parameters);
        }
        throw Util.missingProperty("parameters", "parameters", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        DeviceCommandEntity deviceCommandEntity = (DeviceCommandEntity) value;
        if (deviceCommandEntity != null) {
            writer.beginObject();
            writer.name("name");
            this.stringAdapter.toJson(writer, deviceCommandEntity.name);
            writer.name("commandId");
            // The primitive commandId is boxed to suit the Long adapter.
            this.commandIdAdapter.toJson(writer, Long.valueOf(deviceCommandEntity.commandId));
            writer.name("collapsingCommandNames");
            this.collapsingCommandNamesAdapter.toJson(writer, deviceCommandEntity.collapsingCommandNames);
            writer.name("parameters");
            this.stringAdapter.toJson(writer, deviceCommandEntity.parameters);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return Strings.build(41, "GeneratedJsonAdapter(DeviceCommandEntity)", "toString(...)");
    }
}
