package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import b.d.e.a0.b_2

/**
 * Sends just yearOfBirth as a plain Int, with no range check.
 */
data class UpdateYearOfBirthParameters(
    @b_2("yearOfBirth") var yearOfBirth : Int
)
