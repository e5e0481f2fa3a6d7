/*
 * Immutable value made of a gender string, a primitive year of birth and an agreeType string, with
 * equality, hashing and text form over all three.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import stringsupport.StringBuilderSupport;

@JsonClass(generateAdapter = true)
public final class UpdateUserInfoRequest {
    public final String agreeType;
    public final String gender;
    public final int yearOfBirth;

    /**
     * gender and agreeType must be non-null; yearOfBirth is a primitive int that accepts any
     * value, and no range is checked.
     */
    public UpdateUserInfoRequest(String gender, int yearOfBirth, String agreeType) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(agreeType, "agreeType");
        this.gender = gender;
        this.yearOfBirth = yearOfBirth;
        this.agreeType = agreeType;
    }

    @Override
    public final int hashCode() {
        // Example: gender "M" (hash 77), yearOfBirth 1990 and agreeType "Y" (hash 89) give
        // (77*31+1990)*31+89 = 135776; int overflow wraps around.
        return (((this.gender.hashCode() * 31) + this.yearOfBirth) * 31) + this.agreeType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateUserInfoRequest(gender=");
        builder.append(this.gender);
        builder.append(", yearOfBirth=");
        builder.append(this.yearOfBirth);
        builder.append(", agreeType=");
        return StringBuilderSupport.appendAndFinish(builder, this.agreeType, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateUserInfoRequest)) {
            return false;
        }
        UpdateUserInfoRequest other = (UpdateUserInfoRequest) o;
        // yearOfBirth is a primitive, so it is compared with == rather than through areEqual.
        return Intrinsics.areEqual(this.gender, other.gender)
                && this.yearOfBirth == other.yearOfBirth
                && Intrinsics.areEqual(this.agreeType, other.agreeType);
    }
}
