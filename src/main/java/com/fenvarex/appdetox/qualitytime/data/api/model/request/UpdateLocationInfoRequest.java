/*
 * Immutable value of five required country and time-zone strings. The constructor rejects any null
 * argument, which lets hashCode call hashCode on each field without a null test. equals and
 * toString cover all five fields in constructor order.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import androidx.compose.animation.core.b_2;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import stringsupport.StringBuilderSupport;

@JsonClass(generateAdapter = true)
public final class UpdateLocationInfoRequest {
    public final String cityTimeZone;
    public final String localeCountry;
    public final String networkCountryIso;
    public final String simCountryIso;
    public final String timezoneCountry;

    public UpdateLocationInfoRequest(String localeCountry, String timezoneCountry, String networkCountryIso, String simCountryIso, String cityTimeZone) {
        // Each check throws on a null argument, in parameter order, before any field is assigned,
        // so no instance is left with a null field.
        Intrinsics.checkNotNullParameter(localeCountry, "localeCountry");
        Intrinsics.checkNotNullParameter(timezoneCountry, "timezoneCountry");
        Intrinsics.checkNotNullParameter(networkCountryIso, "networkCountryIso");
        Intrinsics.checkNotNullParameter(simCountryIso, "simCountryIso");
        Intrinsics.checkNotNullParameter(cityTimeZone, "cityTimeZone");
        this.localeCountry = localeCountry;
        this.timezoneCountry = timezoneCountry;
        this.networkCountryIso = networkCountryIso;
        this.simCountryIso = simCountryIso;
        this.cityTimeZone = cityTimeZone;
    }

    @Override
    public final int hashCode() {
        // The hash starts from localeCountry times 31; the next three lines pass the running value
        // and each following field through b_2.f, in constructor order.
        int hash = this.localeCountry.hashCode() * 31;
        hash = b_2.f(this.timezoneCountry, hash, 31);
        hash = b_2.f(this.networkCountryIso, hash, 31);
        hash = b_2.f(this.simCountryIso, hash, 31);
        // Unlike the three fields before it, cityTimeZone's hash is added directly rather than
        // passed through b_2.f.
        return this.cityTimeZone.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateLocationInfoRequest(localeCountry=");
        builder.append(this.localeCountry);
        builder.append(", timezoneCountry=");
        builder.append(this.timezoneCountry);
        builder.append(", networkCountryIso=");
        builder.append(this.networkCountryIso);
        builder.append(", simCountryIso=");
        builder.append(this.simCountryIso);
        builder.append(", cityTimeZone=");
        // Appends the last field and the closing parenthesis, and returns the resulting String.
        return StringBuilderSupport.appendAndFinish(builder, this.cityTimeZone, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateLocationInfoRequest)) {
            return false;
        }
        UpdateLocationInfoRequest other = (UpdateLocationInfoRequest) o;
        // Fields are compared in constructor order, and the && chain stops at the first field that
        // differs.
        return Intrinsics.areEqual(this.localeCountry, other.localeCountry)
                && Intrinsics.areEqual(this.timezoneCountry, other.timezoneCountry)
                && Intrinsics.areEqual(this.networkCountryIso, other.networkCountryIso)
                && Intrinsics.areEqual(this.simCountryIso, other.simCountryIso)
                && Intrinsics.areEqual(this.cityTimeZone, other.cityTimeZone);
    }
}
