/*
 * Reads and writes NotifyIftttTriggerFiredRequest as a JSON object with six keys, all required and
 * none nullable. fromJson reads the object once, sends each known name by its index in options to
 * one of three shared adapters and skips the rest. It then calls the constructor directly, since
 * no field is optional and no mask or reflection is needed. toJson writes the six keys in the
 * order of options.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotifyIftttTriggerFiredRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotifyIftttTriggerFiredRequest>() {
    /**
     * Each name's position is the number selectName returns and the when branches use, so the list
     * and the branches must change together; optPackageName, for example, is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "gmtTimestamp",
            "timeZone",
            "threshold",
            "optAppName",
            "optPackageName",
        )

    /**
     * One String adapter serves type, timeZone, optAppName and optPackageName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )
    /**
     * gmtTimestamp is read and written as a plain long; no time unit or zone conversion happens in
     * this adapter.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "gmtTimestamp",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "threshold",
        )

    override fun fromJson(reader: JsonReader): NotifyIftttTriggerFiredRequest {
        var type: String? = null
        var gmtTimestamp: Long? = null
        var timeZone: String? = null
        var threshold: Int? = null
        var optAppName: String? = null
        var optPackageName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here with unexpectedNull; only a key that never
                    // appears leaves the local null for missingProperty to report.
                    type =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )
                }

                1 -> {
                    gmtTimestamp =
                        this.longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "gmtTimestamp",
                                "gmtTimestamp",
                                reader,
                            )
                }

                2 -> {
                    timeZone =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "timeZone",
                                "timeZone",
                                reader,
                            )
                }

                3 -> {
                    threshold =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "threshold",
                                "threshold",
                                reader,
                            )
                }

                4 -> {
                    optAppName =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "optAppName",
                                "optAppName",
                                reader,
                            )
                }

                5 -> {
                    optPackageName =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "optPackageName",
                                "optPackageName",
                                reader,
                            )
                }
            }
        }
        // The object is fully consumed before any missing key is reported.
        reader.endObject()
        // Missing keys are checked in argument order, so with several absent the first of type,
        // gmtTimestamp, timeZone, threshold, optAppName and optPackageName is reported.
        return NotifyIftttTriggerFiredRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            gmtTimestamp =
                gmtTimestamp ?: throw Util.missingProperty(
                    "gmtTimestamp",
                    "gmtTimestamp",
                    reader,
                ),
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
            threshold = threshold ?: throw Util.missingProperty("threshold", "threshold", reader),
            optAppName = optAppName ?: throw Util.missingProperty("optAppName", "optAppName", reader),
            optPackageName =
                optPackageName ?: throw Util.missingProperty(
                    "optPackageName",
                    "optPackageName",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NotifyIftttTriggerFiredRequest?,
    ) {
        if (value == null) {
            // A null value is rejected rather than written; a nullSafe wrapper is what writes JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in the order of options.
        writer.name("type")
        this.stringAdapter.toJson(
            writer,
            value.type,
        )
        writer.name("gmtTimestamp")
        this.longAdapter.toJson(
            writer,
            value.gmtTimestamp,
        )
        writer.name("timeZone")
        this.stringAdapter.toJson(
            writer,
            value.timeZone,
        )
        writer.name("threshold")
        this.intAdapter.toJson(
            writer,
            value.threshold,
        )
        writer.name("optAppName")
        this.stringAdapter.toJson(
            writer,
            value.optAppName,
        )
        writer.name("optPackageName")
        this.stringAdapter.toJson(
            writer,
            value.optPackageName,
        )
        writer.endObject()
    }

    /**
     * 52 is the exact length: 21 for GeneratedJsonAdapter(, 30 for NotifyIftttTriggerFiredRequest
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("NotifyIftttTriggerFiredRequest")
                .append(')')
        }
}
