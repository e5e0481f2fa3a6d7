/*
 * Maps IftttTriggerEntity to a JSON object with the keys id, type, optPkg and threshold. fromJson
 * reads the keys in any order and requires only type; id and optPkg may be absent or null. It then
 * constructs the entity and, if threshold was given, writes that value into the entity's sortOrder
 * field afterwards. toJson emits the four keys in a fixed order and takes the threshold value from
 * sortOrder, so a value read from threshold comes back out under the same key.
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

import ifttt.IftttTriggerType;

import strings.Strings;

public final class IftttTriggerEntityJsonAdapter extends JsonAdapter {
    /**
     * A nullable boxed Integer adapter, since id may be null in the entity.
     */
    public final JsonAdapter<Integer> integerAdapter;
    public final Options options;
    public final JsonAdapter<String> stringAdapter;
    /**
     * A primitive int adapter, kept apart from integerAdapter because threshold is not allowed to
     * be null.
     */
    public final JsonAdapter<Integer> thresholdAdapter;
    public final JsonAdapter<IftttTriggerType> triggerTypeAdapter;

    public IftttTriggerEntityJsonAdapter(Moshi moshi) {
        Options options = Options.of("id", "type", "optPkg", "threshold");
        this.options = options;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.integerAdapter = moshi.adapter(Integer.class, emptySet, "id");
        this.triggerTypeAdapter = moshi.adapter(IftttTriggerType.class, emptySet, "type");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "optPkg");
        this.thresholdAdapter = moshi.adapter(Integer.TYPE, emptySet, "threshold");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        reader.beginObject();
        Integer threshold = null;
        Integer id = null;
        IftttTriggerType type = null;
        String optPkg = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // There is no null check here, so a missing or null id leaves id null.
                    id = this.integerAdapter.fromJson(reader);
                } else if (index == 1) {
                    type = this.triggerTypeAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                } else if (index == 2) {
                    // optPkg is likewise optional and may stay null.
                    optPkg = this.stringAdapter.fromJson(reader);
                } else if (index == 3) {
                    threshold = this.thresholdAdapter.fromJson(reader);
                    if (threshold == null) {
                        throw Util.unexpectedNull("threshold", "threshold", reader);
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
        // type is the only key whose absence makes the parse fail.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        }
        // Defaults-aware constructor: the mask selects which arguments take their default values
        IftttTriggerEntity iftttTriggerEntity = new IftttTriggerEntity(id, null, type, optPkg, 0, false, 50, null);
        // sortOrder is mutable and is assigned after construction; when threshold is absent, the
        // entity keeps whatever sortOrder value the constructor set.
        iftttTriggerEntity.sortOrder = threshold != null ? threshold.intValue() : iftttTriggerEntity.sortOrder;
        return iftttTriggerEntity;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        IftttTriggerEntity iftttTriggerEntity = (IftttTriggerEntity) value;
        if (iftttTriggerEntity != null) {
            writer.beginObject();
            writer.name("id");
            this.integerAdapter.toJson(writer, iftttTriggerEntity.id);
            writer.name("type");
            this.triggerTypeAdapter.toJson(writer, iftttTriggerEntity.type);
            writer.name("optPkg");
            this.stringAdapter.toJson(writer, iftttTriggerEntity.optPkg);
            writer.name("threshold");
            // sortOrder is written under the key threshold, which is the key fromJson reads it
            // from.
            this.thresholdAdapter.toJson(writer, Integer.valueOf(iftttTriggerEntity.sortOrder));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return Strings.build(40, "GeneratedJsonAdapter(IftttTriggerEntity)", "toString(...)");
    }
}
