/*
 * Describes a time window as startTime and endTime longs plus a list of day strings, with
 * value-based equality, hashing and toString over those three fields.
 * ScheduledLockParameterJsonAdapter maps it to and from JSON.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import ab.Intrinsics;

import java.util.List;

import o8.JsonClass;

@JsonClass(generateAdapter = true)
public final class ScheduledLockParameter {
    public final List<String> days;
    public final long endTime;
    public final long startTime;

    public ScheduledLockParameter(long startTime, long endTime, List<String> days) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.days = days;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduledLockParameter)) {
            return false;
        }
        ScheduledLockParameter scheduledLockParameter = (ScheduledLockParameter) obj;
        if (this.startTime != scheduledLockParameter.startTime) {
            return false;
        }
        if (this.endTime != scheduledLockParameter.endTime) {
            return false;
        }
        return Intrinsics.areEqual(this.days, scheduledLockParameter.days);
    }

    @Override
    public final int hashCode() {
        // For startTime 1, endTime 2 and an empty days list: (1 * 31 + 2) * 31 = 1023. An empty
        // List hashes to 1, which gives 1024.
        long start = this.startTime;
        long end = this.endTime;
        return this.days.hashCode() + ((((((int) (start ^ (start >>> 32))) * 31) + ((int) (end ^ (end >>> 32)))) * 31));
    }

    @Override
    public final String toString() {
        return "ScheduledLockParameter(startTime=" + this.startTime + ", endTime=" + this.endTime + ", days=" + this.days + ")";
    }
}
