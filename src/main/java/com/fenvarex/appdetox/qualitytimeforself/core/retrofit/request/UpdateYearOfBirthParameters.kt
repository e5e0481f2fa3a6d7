/*
 * Holds only a year of birth as an integer for one request.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import com.google.gson.annotations.SerializedName

data class UpdateYearOfBirthParameters(
    @SerializedName("yearOfBirth") var yearOfBirth : Int
)
