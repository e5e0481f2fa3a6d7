/*
 * Serializes SendInstalledAppsRequest as a JSON object with the keys backup_type and reports. The
 * BackupType value and the list are each handled by an adapter obtained from the Moshi instance.
 * fromJson gathers both values in any order, then checks presence and constructs the request.
 * toJson writes backup_type first, then reports.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import b0.a_2;

import backup.BackupType;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.fenvarex.appdetox.qualitytime.data.entity.InstalledAppInfoEntity;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import strings.Strings;

public final class SendInstalledAppsRequestJsonAdapter extends JsonAdapter<SendInstalledAppsRequest> {
    public final JsonAdapter<BackupType> backupTypeAdapter;

    public final JsonReader.Options options;
    public final JsonAdapter<List<InstalledAppInfoEntity>> reportsAdapter;

    public SendInstalledAppsRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The JSON key is backup_type while the property is backupType. Index 0 and index 1 of
        // this table select the branches in fromJson.
        this.options = JsonReader.Options.of("backup_type", "reports");
        this.backupTypeAdapter = moshi.adapter(BackupType.class, EmptySet.INSTANCE, "backupType");
        this.reportsAdapter = moshi.adapter(a_2.R(InstalledAppInfoEntity.class), EmptySet.INSTANCE, "reports");
    }

    @Override
    public String toString() {
        return Strings.build(46, "GeneratedJsonAdapter(SendInstalledAppsRequest)", "toString(...)");
    }

    @Override
    public SendInstalledAppsRequest fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        BackupType backupTypeValue = null;
        List<InstalledAppInfoEntity> list = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                // Index 1 is reports. No other non-negative index is possible, because the table
                // holds only two names.
                if (index != 0) {
                    if (index == 1) {
                        list = this.reportsAdapter.fromJson(jsonReader);
                        if (list == null) {
                            throw Util.unexpectedNull("reports", "reports", jsonReader);
                        }
                    }
                } else {
                    backupTypeValue = this.backupTypeAdapter.fromJson(jsonReader);
                    if (backupTypeValue == null) {
                        // The error carries both names: the property backupType and the JSON key
                        // backup_type. This lets the message point at the key as it appears in the
                        // input.
                        throw Util.unexpectedNull("backupType", "backup_type", jsonReader);
                    }
                }
            } else {
                // Keys not in the table are skipped along with their values, so extra fields are
                // ignored.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Presence is checked after the object closes, and backup_type is checked first. So for {}
        // the error reports backupType as missing, not reports.
        if (backupTypeValue == null) {
            throw Util.missingProperty("backupType", "backup_type", jsonReader);
        }
        if (list != null) {
            return new SendInstalledAppsRequest(backupTypeValue, list);
        }
        throw Util.missingProperty("reports", "reports", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, SendInstalledAppsRequest sendInstalledAppsRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (sendInstalledAppsRequest == null) {
            // A null request is refused instead of being written as JSON null; use nullSafe when
            // null output is needed.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("backup_type");
        this.backupTypeAdapter.toJson(jsonWriter, sendInstalledAppsRequest.backupType);
        jsonWriter.name("reports");
        this.reportsAdapter.toJson(jsonWriter, sendInstalledAppsRequest.reports);
        jsonWriter.endObject();
    }
}
