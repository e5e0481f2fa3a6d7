/*
 * Immutable value describing one trigger event: a type, a timestamp with its time-zone string, an
 * int threshold, and app-name and package-name strings. The constructor null-checks every
 * reference field, so equals and hashCode use them without null handling. Equality compares all
 * six fields.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import androidx.compose.animation.core.b_2;

import builders.StringBuilderUtils;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class NotifyIftttTriggerFiredRequest {

    public final String optAppName;

    public final String optPackageName;
    public final long gmtTimestamp;
    public final int threshold;

    public final String type;

    public final String timeZone;

    /**
     * The constructor's parameter order differs from the field declaration order. Callers must
     * pass type, timestamp, time zone, threshold, app name and package name in that order.
     */
    public NotifyIftttTriggerFiredRequest(String type, long gmtTimestamp, String timeZone, int threshold, String optAppName,
            String optPackageName) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(optAppName, "optAppName");
        Intrinsics.checkNotNullParameter(optPackageName, "optPackageName");
        this.type = type;
        this.gmtTimestamp = gmtTimestamp;
        this.timeZone = timeZone;
        this.threshold = threshold;
        this.optAppName = optAppName;
        this.optPackageName = optPackageName;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode() * 31;
        // The 64-bit timestamp is folded to 32 bits by XORing its high half into its low half
        // before the cast. For 0x100000002 the high half is 1, and 1 XOR 2 gives 3, so the
        // timestamp adds 3. The threshold is then added, and each step is combined with the
        // multiplier 31.
        long timestamp = this.gmtTimestamp;
        int withThreshold = (b_2.f(timeZone, (result + (int) (timestamp ^ timestamp >>> 32)) * 31, 31) + threshold) * 31;
        int withAppName = b_2.f(optAppName, withThreshold, 31);
        return optPackageName.hashCode() + withAppName;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("NotifyIftttTriggerFiredRequest(type=").append(type)
                .append(", gmtTimestamp=").append(gmtTimestamp).append(", timeZone=").append(timeZone)
                .append(", threshold=").append(threshold).append(", optAppName=").append(optAppName)
                .append(", optPackageName="), optPackageName, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotifyIftttTriggerFiredRequest)) {
            return false;
        }
        NotifyIftttTriggerFiredRequest request = (NotifyIftttTriggerFiredRequest) o;
        if (!Intrinsics.areEqual(type, request.type)) {
            return false;
        }
        if (gmtTimestamp != request.gmtTimestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(timeZone, request.timeZone)) {
            return false;
        }
        if (threshold != request.threshold) {
            return false;
        }
        if (!Intrinsics.areEqual(optAppName, request.optAppName)) {
            return false;
        }
        if (!Intrinsics.areEqual(optPackageName, request.optPackageName)) {
            return false;
        }
        return true;
    }
}
