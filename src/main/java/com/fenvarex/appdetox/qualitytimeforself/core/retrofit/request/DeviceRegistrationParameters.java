/*
 * Extends the login parameters with the fields a new account registers: display name, agreement
 * type, gender, year of birth and email. All inherited fields and the inherited initializer still
 * apply.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request;

import com.google.gson.annotations.SerializedName;

public final class DeviceRegistrationParameters extends DeviceLoginParameters {

    @SerializedName("displayName")
    public String displayName;

    /**
     * The JSON key is the all-lowercase "agreetype", matching the field name.
     */
    @SerializedName("agreetype")
    public String agreetype;

    /**
     * Starts as an empty string, unlike email and displayName, which start null; yearOfBirth
     * starts at 0.
     */
    @SerializedName("gender")
    private String gender = "";

    @SerializedName("yearOfBirth")
    private int yearOfBirth;

    @SerializedName("email")
    private String email;

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getAgreetype() {
        return this.agreetype;
    }

    public final void setAgreetype(String agreetype) {
        this.agreetype = agreetype;
    }

    public final String getGender() {
        return this.gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final int getYearOfBirth() {
        return this.yearOfBirth;
    }

    public final void setYearOfBirth(int yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }
}
