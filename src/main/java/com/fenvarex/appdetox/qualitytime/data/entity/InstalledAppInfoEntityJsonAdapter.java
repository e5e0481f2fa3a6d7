/*
 * Reads and writes InstalledAppInfoEntity with the keys id, package_nm, application_nm, app_state
 * and isSend. Unlike the other adapters here, it has no required keys and no null checks. Any key
 * that is missing or null leaves that field null, so even {} produces an entity with all five
 * fields null. toJson writes every key in the same fixed order.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import options.Options;

import collections.EmptySet;

import java.io.IOException;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import strings.Strings;

public final class InstalledAppInfoEntityJsonAdapter extends JsonAdapter {
    /**
     * A boxed Long adapter, so a JSON null id is accepted.
     */
    public final JsonAdapter<Long> longAdapter;
    public final Options options;
    /**
     * One nullable String adapter is shared by the four text keys.
     */
    public final JsonAdapter<String> stringAdapter;

    public InstalledAppInfoEntityJsonAdapter(Moshi moshi) {
        // Indexes 0 to 4 follow this order and map to id, package name, application name, app
        // state and isSend.
        Options options = Options.of("id", "package_nm", "application_nm", "app_state", "isSend");
        this.options = options;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(Long.class, emptySet, "id");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "packageName");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        reader.beginObject();
        Long id = null;
        String packageName = null;
        String applicationName = null;
        String appState = null;
        String isSend = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    id = this.longAdapter.fromJson(reader);
                } else if (index == 1) {
                    packageName = this.stringAdapter.fromJson(reader);
                } else if (index == 2) {
                    applicationName = this.stringAdapter.fromJson(reader);
                } else if (index == 3) {
                    appState = this.stringAdapter.fromJson(reader);
                } else if (index == 4) {
                    // A repeated key overwrites its earlier value, so the last one wins.
                    isSend = this.stringAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                // An unknown key is dropped together with its value.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The entity is built directly, with no validation of any field.
        return new InstalledAppInfoEntity(id, packageName, applicationName, appState, isSend);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        InstalledAppInfoEntity installedAppInfoEntity = (InstalledAppInfoEntity) value;
        if (installedAppInfoEntity != null) {
            writer.beginObject();
            writer.name("id");
            this.longAdapter.toJson(writer, installedAppInfoEntity.id);
            writer.name("package_nm");
            this.stringAdapter.toJson(writer, installedAppInfoEntity.packageName);
            writer.name("application_nm");
            this.stringAdapter.toJson(writer, installedAppInfoEntity.applicationName);
            writer.name("app_state");
            this.stringAdapter.toJson(writer, installedAppInfoEntity.appState);
            writer.name("isSend");
            this.stringAdapter.toJson(writer, installedAppInfoEntity.isSend);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return Strings.build(44, "GeneratedJsonAdapter(InstalledAppInfoEntity)", "toString(...)");
    }
}
