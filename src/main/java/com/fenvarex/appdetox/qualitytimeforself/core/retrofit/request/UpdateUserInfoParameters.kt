package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import b.d.e.a0.b_2

/**
 * gender and agreetype may be null, yet yearOfBirth must be given.
 */
data class UpdateUserInfoParameters(
        @b_2("gender") var gender : String?,
        @b_2("yearOfBirth") var yearOfBirth : Int,
        @b_2("agreetype") var agreetype : String?
)
