/*
 * Groups the profile fields gender, year of birth and agreetype into one request body.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * gender and agreetype may be null, but yearOfBirth is a plain Int and so always has a value.
 */
data class UpdateUserInfoParameters(
        @SerializedName("gender") var gender : String?,
        @SerializedName("yearOfBirth") var yearOfBirth : Int,
        @SerializedName("agreetype") var agreetype : String?
)
