/*
 * Records one app usage interval: a uid, start and end longs, the package name and the app's
 * display name. The constructor and copy both reject null strings. The Json annotation maps
 * appName to the JSON key applicationName, and UsageReportEntityJsonAdapter reads and writes that
 * same key. equals, hashCode and toString all use all five fields, so two reports are equal only
 * when every field matches.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import a8.StringBuilderHelpers;

import ab.Intrinsics;

import androidx.compose.animation.core.b_2;

import o8.Json;
import o8.JsonClass;

@JsonClass(generateAdapter = true)
public final class UsageReportEntity {
    public final String appName;
    public final long gmtEnd;
    public final long gmtStart;
    public final String packageName;
    public final String uid;

    /**
     * Only the three String parameters are null-checked, because the long parameters are
     * primitives and cannot be null.
     */
    public UsageReportEntity(String uid, long gmtStart, long gmtEnd, String packageName, @Json(name = "applicationName")String appName) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.uid = uid;
        this.gmtStart = gmtStart;
        this.gmtEnd = gmtEnd;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageReportEntity)) {
            return false;
        }

        UsageReportEntity usageReportEntity = (UsageReportEntity) obj;
        // Two reports with the same uid and times but different packageName or appName are not
        // equal.
        return Intrinsics.areEqual(this.uid, usageReportEntity.uid)
                && this.gmtStart == usageReportEntity.gmtStart
                && this.gmtEnd == usageReportEntity.gmtEnd
                && Intrinsics.areEqual(this.packageName, usageReportEntity.packageName)
                && Intrinsics.areEqual(this.appName, usageReportEntity.appName);
    }

    @Override
    public final int hashCode() {
        // uid's hash starts the chain with the factor 31. Each long is folded to an int by xoring
        // its high and low halves before it is mixed in. packageName goes through the helper call
        // and appName's hash is added last, so every field that equals compares also feeds the
        // hash.
        int hashCode = this.uid.hashCode() * 31;
        long start = this.gmtStart;
        long end = this.gmtEnd;
        return this.appName.hashCode() + b_2.f(this.packageName, ((hashCode + ((int) (start ^ (start >>> 32)))) * 31 + ((int) (end ^ (end >>> 32)))) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UsageReportEntity(uid=");
        builder.append(this.uid);
        builder.append(", gmtStart=");
        builder.append(this.gmtStart);
        builder.append(", gmtEnd=");
        builder.append(this.gmtEnd);
        builder.append(", packageName=");
        builder.append(this.packageName);
        builder.append(", appName=");
        return StringBuilderHelpers.appendAndBuild(builder, this.appName, ")");
    }

    /**
     * Runs the same null checks as the constructor and returns a new instance. The fields are
     * final, so the receiver stays unchanged.
     */
    public final UsageReportEntity copy(String uid, long gmtStart, long gmtEnd, String packageName, @Json(name = "applicationName")String appName) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        return new UsageReportEntity(uid, gmtStart, gmtEnd, packageName, appName);
    }
}
